/*
 * Shows a home advertising entry as an image and sends taps to an in-app web page. Only
 * HomeAdvertisingBeanItem data is bound. Both the icon and the surrounding layout open
 * RecommendActivity with the item's web URL, but only an icon tap also sends the item's name as
 * the title. Listeners are set again on each bind, so a recycled view points at the current item.
 */
package taldalor.com.xmen_android_customer.adapter.home.provider;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.home.HomeFragmentAdapter;
import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;
import taldalor.com.xmen_android_customer.data.home.HomeAdvertisingBeanItem;
import taldalor.com.xmen_android_customer.ui.activity.web.RecommendActivity;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class VipRecommendProvider extends BaseItemProvider<BaseHomeDate, BaseViewHolder> {
    private Context mContext;

    public VipRecommendProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public int viewType() {
        return HomeFragmentAdapter.TYPE_VIP_RECOMMEND;
    }

    @Override
    public int layout() {
        return R.layout.item_vip_recommend;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseHomeDate homedate, int position) {
        // For other data types the views are left untouched, so a recycled view keeps its previous
        // image and listeners.
        boolean isAdvertising = homedate instanceof HomeAdvertisingBeanItem;
        if (isAdvertising) {
            LinearLayout ll_recommend = helper.getView(R.id.ll_recommend);//ll+秘诀
            ImageView iv_icon = helper.getView(R.id.iv_icon);//图标秘诀
            ImagLoader.loadGoodImg(mContext, ((HomeAdvertisingBeanItem) homedate).getImgUrl(), iv_icon);
            if (isAdvertising) {
                // The icon has its own click listener, so it takes taps on the image before the
                // enclosing layout's listener does.
                iv_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, RecommendActivity.class);
                        intent.putExtra("webUrl",  ((HomeAdvertisingBeanItem) homedate).getWebUrl());
                        intent.putExtra("title",  ((HomeAdvertisingBeanItem) homedate).getName());
                        mContext.startActivity(intent);
                    }
                });
            }
            // Taps on the layout outside the icon open the same page but send no title extra.
            ll_recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, RecommendActivity.class);
                    intent.putExtra("webUrl",  ((HomeAdvertisingBeanItem) homedate).getWebUrl());
                    mContext.startActivity(intent);
                }
            });
        }
    }


}
