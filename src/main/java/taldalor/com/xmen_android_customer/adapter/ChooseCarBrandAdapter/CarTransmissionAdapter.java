/*
 * Formats transmission strings for the shared item_car_system row. When the first character is a
 * digit, it is shown as a gear count followed by 档 and then the rest of the string; otherwise the
 * string is shown unchanged.
 */
package taldalor.com.xmen_android_customer.adapter.ChooseCarBrandAdapter;

import android.content.Context;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CarTransmissionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public CarTransmissionAdapter(Context context, List<String> data) {
        super(R.layout.item_car_system, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        Pattern p = Pattern.compile("[^0-9]");
        Matcher matcher = p.matcher(item);
        System.out.println(matcher.replaceAll("").trim());
        int digitCount = matcher.replaceAll("").trim().length();

        String unit = item.substring(digitCount, item.length());

        // Example: "6AT" gives gear number "6" and model "AT", shown as "6档AT". An empty item
        // makes substring(0, 1) throw.
        String gearNumber = item.substring(0, 1);
        if (StringUtils.isNumeric(gearNumber)) {
            String gearModel = item.substring(1, item.length());
            helper.setText(R.id.tv_car_system, gearNumber + "档" + gearModel);
        } else {
            helper.setText(R.id.tv_car_system, item);
        }
    }
}
