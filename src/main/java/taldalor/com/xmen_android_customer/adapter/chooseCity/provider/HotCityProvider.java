/*
 * Draws the hot-city rows of ChooseCityAdapter. It claims the TYPE_HOT view type, inflates
 * item_hot_city and shows the city label in it.
 */
package taldalor.com.xmen_android_customer.adapter.chooseCity.provider;

import android.content.Context;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.chooseCity.ChooseCityAdapter;
import taldalor.com.xmen_android_customer.data.chinacity.BaseStoreAreaBean;
import taldalor.com.xmen_android_customer.data.chinacity.StoreCityBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class HotCityProvider extends BaseItemProvider<BaseStoreAreaBean, BaseViewHolder> {

    private Context mContext;

    public HotCityProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public int viewType() {
        return ChooseCityAdapter.TYPE_HOT;
    }

    @Override
    public int layout() {
        return R.layout.item_hot_city;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseStoreAreaBean data, int position) {
        // The adapter's items are StoreCityBean, but the provider takes the base type. Anything
        // else is left unbound, and a recycled row then keeps its previous text.
        if (data instanceof StoreCityBean) {
            helper.setText(R.id.tv_city_name, ((StoreCityBean)data).getLabel());
        }
    }
}
