/*
 * Binds one car series per row of item_car_series by showing its series name. CarCompanyAdapter
 * uses it as the inner list of each company row and attaches the click handling.
 */
package taldalor.com.xmen_android_customer.adapter.car;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.carinfo.CarSeriesBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarSystemAdapter extends BaseQuickAdapter<CarSeriesBean, BaseViewHolder> {

    public CarSystemAdapter(List<CarSeriesBean> data) {
        super(R.layout.item_car_series, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSeriesBean item) {
        helper.setText(R.id.tv_name, item.getSeries());
    }
}
