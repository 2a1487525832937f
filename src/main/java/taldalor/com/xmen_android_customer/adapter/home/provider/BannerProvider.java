/*
 * Binds the top of the home feed: an auto-scrolling ConvenientBanner built from the item's banner
 * entries, plus a membership strip driven by the stored VIP status. The banner part runs only for
 * HomeBannerBean items, but the membership strip is refreshed from SPManger on every bind. Tapping
 * the strip sends a logged-out user to login, a non-member to the purchase screen and a member to
 * the card screen.
 */
package taldalor.com.xmen_android_customer.adapter.home.provider;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.home.HomeFragmentAdapter;
import taldalor.com.xmen_android_customer.adapter.viewpager.HomeBannerViewHolder;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;
import taldalor.com.xmen_android_customer.data.home.HomeAdvertisingBeanItem;
import taldalor.com.xmen_android_customer.data.mall.HomeBannerBean;
import taldalor.com.xmen_android_customer.ui.activity.appvip.ShowVipActivity;
import taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.web.RecommendActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description :  HomeBanner
 * PackageName :   taldalor.com.xmen_android_customer.adapter.home.provider
 */
public class BannerProvider extends BaseItemProvider<BaseHomeDate, BaseViewHolder> {
    private Context mContext;
    /**
     * Formats the membership end time as year-month-day in the device's default time zone.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public BannerProvider(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public int layout() {
        return R.layout.item_home_banner;
    }

    @Override
    public int viewType() {
        return HomeFragmentAdapter.TYPE_BANNER;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseHomeDate data, int position) {
        ConvenientBanner mConvenientBanner = helper.getView(R.id.cb_vp);
        TextView tv_vip_status = helper.getView(R.id.tv_vip_status);
        TextView tv_vip_time = helper.getView(R.id.tv_vip_time);
        LinearLayout ll_vip = helper.getView(R.id.ll_vip);

        if (data instanceof HomeBannerBean) {
            List<HomeAdvertisingBeanItem> topBeans = new ArrayList<>();
            topBeans.addAll(((HomeBannerBean) data).getmHomeActivityItemBeans());
            // The entries are copied into topBeans first, so the banner's page data is separate
            // from the bean's list. setPages installs the holder factory, and each page is
            // inflated from item_view_pager and filled by HomeBannerViewHolder. The chained
            // setPageIndicator takes the unselected dot drawable first, then the selected one.
            mConvenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new HomeBannerViewHolder(mContext, itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_view_pager;
                }
            }, topBeans).setPageIndicator(new int[]{R.drawable.ic_page_indicator,
                    R.drawable.ic_page_indicator_focused});
            mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(mContext, RecommendActivity.class);
                    // The position is looked up in the bean's list, and it lines up with the pages
                    // because topBeans is a copy of that same list.
                    intent.putExtra("webUrl", ((HomeBannerBean) data).getmHomeActivityItemBeans().get(position).getWebUrl());
                    intent.putExtra("title", ((HomeBannerBean) data).getmHomeActivityItemBeans().get(position).getName());
                    mContext.startActivity(intent);
                }
            });

            // Binding can run many times for the same view, and checking isTurning keeps an
            // already scrolling banner from being started again.
            if (!mConvenientBanner.isTurning()) {
                mConvenientBanner.startTurning();
            }

        }

        // Status 0 shows the invitation to join with the black pill styling. Any other status is
        // treated as a member.
        if (SPManger.getVipStatus() == 0) {
            tv_vip_status.setText("开通会员尊享海量特权");
            tv_vip_time.setText("立即开通");
            tv_vip_time.setBackground(mContext.getResources().getDrawable(R.drawable.black_point));
            tv_vip_time.setTextColor(mConvenientBanner.getResources().getColor(R.color.white_color));

        } else {
            // Status 1 gets the mall-member greeting. Every other non-zero status gets the
            // group-purchase member greeting.
            if (SPManger.getVipStatus() == 1) {
                tv_vip_status.setText("尊敬的商城会员,您好");
            } else {
                tv_vip_status.setText("尊敬的集采会员,您好");
            }
            // The stored end time is read as milliseconds since the epoch, as Date(long) expects.
            // It is shown as the formatted day followed by the expiry suffix.
            Date date = new Date(SPManger.getViCardEndTime());
            tv_vip_time.setText(mDateFormat.format(date) + "到期");
            // Background and text colour are set in both branches, so a recycled view does not
            // keep the other state's styling.
            tv_vip_time.setBackgroundColor(mContext.getResources().getColor(R.color.white_color));
            tv_vip_time.setTextColor(mConvenientBanner.getResources().getColor(R.color.text_color));

        }

        ll_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked first and returns early, so the VIP status is consulted only
                // for a logged-in user.
                if (!CheckLoginStatus.isLogined()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                // The status is read again when the strip is clicked, not captured at bind time,
                // so a change after binding still picks the matching screen.
                if (SPManger.getVipStatus() == 0) {
                    Intent intent = new Intent(mContext, VipBuyActivity.class);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ShowVipActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("carId", SPManger.getVipCardId());
                    mContext.startActivity(intent);
                }
            }
        });


    }


}
