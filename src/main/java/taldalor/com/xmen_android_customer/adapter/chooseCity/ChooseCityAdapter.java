/*
 * Shows a city list with two row kinds, hot and ordinary. The kind comes from each StoreCityBean's
 * type, and the two providers registered here draw the rows.
 */
package taldalor.com.xmen_android_customer.adapter.chooseCity;

import android.content.Context;

import taldalor.com.xmen_android_customer.adapter.chooseCity.provider.HotCityProvider;
import taldalor.com.xmen_android_customer.adapter.chooseCity.provider.OrdinaryCityProvider;
import taldalor.com.xmen_android_customer.data.chinacity.StoreCityBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class ChooseCityAdapter extends MultipleItemRvAdapter<StoreCityBean, BaseViewHolder> {

    public static final int HOT_ITEM = 1;
    public static final int ORDINARY_ITEM = 5;
    /**
     * These view-type ids must equal the viewType() values that HotCityProvider and
     * OrdinaryCityProvider return.
     */
    public static final int TYPE_HOT = 100;
    public static final int TYPE_ORDINARY = 200;
    private Context mContext;

    public ChooseCityAdapter(Context context, List<StoreCityBean> data) {
        super(data);
        this.mContext = context;
        // mContext is stored before finishInitialize, which sets up the providers that
        // registerItemProvider builds with that context.
        finishInitialize();
    }

    @Override
    protected int getViewType(StoreCityBean item) {
        // Type 1 (HOT_ITEM) maps to TYPE_HOT and type 0 maps to TYPE_ORDINARY. Any other value,
        // including ORDINARY_ITEM (5), returns 0, and neither registered provider declares 0.
        if (item.type == HOT_ITEM) {
            return TYPE_HOT;
        } else if (item.type == 0){
            return TYPE_ORDINARY;
        }
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HotCityProvider(mContext));
        mProviderDelegate.registerProvider(new OrdinaryCityProvider(mContext));
    }
}
