/*
 * Draws the ordinary-city rows of ChooseCityAdapter under TYPE_ORDINARY. It reuses the
 * item_ordinary_brand layout, hides its brand image and puts the city label in the name text.
 */
package taldalor.com.xmen_android_customer.adapter.chooseCity.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.chooseCity.ChooseCityAdapter;
import taldalor.com.xmen_android_customer.data.chinacity.BaseStoreAreaBean;
import taldalor.com.xmen_android_customer.data.chinacity.StoreCityBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class OrdinaryCityProvider extends BaseItemProvider<BaseStoreAreaBean, BaseViewHolder> {

    private Context mContext;

    public OrdinaryCityProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public int viewType() {
        return ChooseCityAdapter.TYPE_ORDINARY;
    }

    @Override
    public int layout() {
        return R.layout.item_ordinary_brand;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseStoreAreaBean data, int position) {
        // Data that is not a StoreCityBean gets no binding, so the image visibility and text stay
        // as the recycled row last had them.
        if (data instanceof StoreCityBean) {
            ImageView ivCarBrand = helper.getView(R.id.iv_car_brand);
            // The brand image is hidden on every bind, so no city row shows it.
            ivCarBrand.setVisibility(View.GONE);
            helper.setText(R.id.tv_car_name, ((StoreCityBean)data).getLabel());
        }
    }
}
