/*
 * Builds a single descriptive car-model line for each CarInfo row.
 */
package taldalor.com.xmen_android_customer.adapter;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.carinfo.CarInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarVinListAdapter extends BaseQuickAdapter<CarInfo, BaseViewHolder> {
    public CarVinListAdapter( List<CarInfo> data) {
        super(R.layout.item_car_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarInfo item) {

        String discharge;
        // Turbocharged engines ("涡轮增压") get a "T" suffix and all others get "L". For example,
        // emission size 1.5 with turbo becomes "1.5T", and the line reads company + year + "款" +
        // "1.5T" + gear remark.
        if (item.getAirInputType().equals("涡轮增压")) {
            discharge = item.getEmissionSize() + "T";
        } else {
            discharge = item.getEmissionSize() + "L";
        }
        holder.setText(R.id.tv_car_model, item.getCompany() + item.getYear() + "款" + discharge + item.getGearRemark());
    }
}
