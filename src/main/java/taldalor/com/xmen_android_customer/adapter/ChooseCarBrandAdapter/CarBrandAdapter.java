/*
 * Shows a list of car brands in two row styles. getViewType maps each CarBrandBean's type field to
 * a view-type id, and one registered provider per id supplies the layout and binds the row.
 */
package taldalor.com.xmen_android_customer.adapter.ChooseCarBrandAdapter;

import android.content.Context;

import taldalor.com.xmen_android_customer.adapter.ChooseCarBrandAdapter.provider.HotBrandProvider;
import taldalor.com.xmen_android_customer.adapter.ChooseCarBrandAdapter.provider.OrdinaryProvider;
import taldalor.com.xmen_android_customer.data.addcar.CarBrandBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class CarBrandAdapter extends MultipleItemRvAdapter<CarBrandBean, BaseViewHolder> {

    public static final int HOT_ITEM = 1;//热门车型
    public static final int ORDINARY_ITEM = 5;//普通车型

    /**
     * View-type ids that the providers return from viewType(); the provider delegate sends a row
     * to the provider whose id equals what getViewType returned for its bean.
     */
    public static final int TYPE_HOT = 100;
    public static final int TYPE_ORDINARY = 200;

    private Context mContext;

    public CarBrandAdapter(Context context, List<CarBrandBean> data) {
        super(data);
        this.mContext = context;
        // Runs after mContext is assigned, because registerItemProvider builds the providers with
        // mContext.
        finishInitialize();
    }

    @Override
    protected int getViewType(CarBrandBean carBrandBean) {
        // Bean type 1 gives TYPE_HOT and type 2 gives TYPE_ORDINARY; any other value gives 0,
        // which neither registered provider claims.
        if (carBrandBean.type == HOT_ITEM) {
            return TYPE_HOT;
        } else if (carBrandBean.type == 2) {
            return TYPE_ORDINARY;
        }
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HotBrandProvider(mContext));
        mProviderDelegate.registerProvider(new OrdinaryProvider(mContext));
    }
}
