/*
 * Binds a home-feed advertising strip by turning the item's list of ads into the pages of a
 * ViewPager. Tapping a page opens a web screen with that ad's URL and name. Each bind builds a new
 * pager adapter from a copy of the list and sets it on the pager, replacing the previous one.
 * Items that are not HomeAdvertisingBean leave the pager untouched.
 */
package taldalor.com.xmen_android_customer.adapter.home.provider;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.home.HomeFragmentAdapter;
import taldalor.com.xmen_android_customer.adapter.viewpager.HomeAdvertisingPagerAdapter;
import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;
import taldalor.com.xmen_android_customer.data.home.HomeAdvertisingBeanItem;
import taldalor.com.xmen_android_customer.data.mall.HomeAdvertisingBean;
import taldalor.com.xmen_android_customer.ui.activity.web.WebActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :  广告条
 * PackageName :   taldalor.com.xmen_android_customer.adapter.home.provider
 */
public class AdvertistingProvider extends BaseItemProvider<BaseHomeDate, BaseViewHolder> {
    private Context mContext;

    public AdvertistingProvider(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layout() {
        return R.layout.item_advertising;
    }

    @Override
    public int viewType() {
        return HomeFragmentAdapter.TYPE_ADVERTISING;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseHomeDate data, int position) {
        // Looked up before the type check, but used only when the item is a HomeAdvertisingBean.
        ViewPager viewPager = helper.getView(R.id.cb_ad);
        if (data instanceof HomeAdvertisingBean) {
            List<HomeAdvertisingBeanItem> homeAdvertisingBean = new ArrayList<>();
            // The pager adapter gets its own ArrayList copy, so later changes to the bean's list
            // do not change the pages already shown. A null list from the bean makes addAll throw
            // NullPointerException.
            homeAdvertisingBean.addAll(((HomeAdvertisingBean) data).getmHomeActivityItemBeans());
            HomeAdvertisingPagerAdapter mailItemTopPagerAdapter = new HomeAdvertisingPagerAdapter(mContext,
                    homeAdvertisingBean);

            mailItemTopPagerAdapter.setmClickListener(new HomeAdvertisingPagerAdapter.AdvertisingClickListener() {
                @Override
                public void clickListener(View view, int position) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    // The clicked position indexes the bean's own list, not the copy. The two hold
                    // the same items in the same order as long as the bean's list is not changed
                    // after binding.
                    intent.putExtra("webUrl", ((HomeAdvertisingBean) data).getmHomeActivityItemBeans().get(position).getWebUrl());
                    intent.putExtra("title", ((HomeAdvertisingBean) data).getmHomeActivityItemBeans().get(position).getName());
                    mContext.startActivity(intent);
                }
            });
            viewPager.setAdapter(mailItemTopPagerAdapter);
        }


    }

}
