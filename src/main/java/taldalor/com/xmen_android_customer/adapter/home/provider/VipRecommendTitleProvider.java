/*
 * Supplies the static title row of the home page's VIP recommendation section, matching its view
 * type to its layout.
 */
package taldalor.com.xmen_android_customer.adapter.home.provider;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.home.HomeFragmentAdapter;
import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class VipRecommendTitleProvider extends BaseItemProvider<BaseHomeDate, BaseViewHolder> {

    @Override
    public int viewType() {
        return HomeFragmentAdapter.TYPE_VIP_TITLE;
    }

    @Override
    public int layout() {
        return R.layout.item_vip_title;
    }

    /**
     * Nothing is bound, so the title row shows its layout exactly as inflated.
     */
    @Override
    public void convert(BaseViewHolder helper, BaseHomeDate homedate, int position) {
    }


}
