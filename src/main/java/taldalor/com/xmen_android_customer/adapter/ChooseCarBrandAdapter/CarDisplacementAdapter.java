/*
 * Formats engine displacement strings for a list row. The electric label 电动 passes through
 * unchanged; any other string keeps its digits up to one place after the dot, and its trailing
 * letters are turned into a short suffix.
 */
package taldalor.com.xmen_android_customer.adapter.ChooseCarBrandAdapter;

import android.content.Context;

import taldalor.com.xmen_android_customer.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarDisplacementAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public CarDisplacementAdapter(Context context, List<String> data) {
        super(R.layout.item_car_system, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (item.equals("电动")) {
            helper.setText(R.id.tv_car_system, item);
        } else {
            int location = item.indexOf(".");

            // Example: "2.0TT" has its dot at index 1, so the number part is "2.0" and the letters
            // are "TT", shown as "2.0T"; "1.4S+T" becomes "1.4TSI", and an unlisted suffix is
            // dropped, leaving only the number.
            String intNumber = item.substring(0, location + 2);
            String englishLetter = item.substring(location + 2, item.length());
            String disPlacement = "";
            if (englishLetter.equals("L")) {
                disPlacement = "L";
            } else if (englishLetter.equals("T") || englishLetter.equals("TT")) {
                disPlacement = "T";
            } else if (englishLetter.equals("S") || englishLetter.equals("S+T")) {
                disPlacement = "TSI";
            }
            helper.setText(R.id.tv_car_system, intNumber + disPlacement);
        }
    }
}
