/*
 * Binds each car series string into the shared item_car_system row, showing the string followed by
 * the character 款.
 */
package taldalor.com.xmen_android_customer.adapter.ChooseCarBrandAdapter;

import android.content.Context;

import taldalor.com.xmen_android_customer.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarSystemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public CarSystemAdapter(Context context, List<String> data) {
        super(R.layout.item_car_system, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_car_system, item + "款");
    }
}
