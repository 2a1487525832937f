/*
 * Lists oil insurance policies in the same item_check_car row that the detection and settlement
 * lists use: brand logo, plate, brand name and a formatted creation time. The confirm view of that
 * shared layout is hidden on every bind.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.mine.oilInsurance.OilInsuranceDetails;
import taldalor.com.xmen_android_customer.utils.CarEnglishNameUtils;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OilPolicyAdapter extends BaseQuickAdapter<OilInsuranceDetails,BaseViewHolder> {
    private Context mContext;

    public OilPolicyAdapter(Context context, List<OilInsuranceDetails> data) {
        super(R.layout.item_check_car, data);

        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, OilInsuranceDetails item) {

        ImageView logo = helper.getView(R.id.iv_car_brand);
        // The logo URL is IMG_URL, then the brand name mapped through
        // CarEnglishNameUtils.getCarUrls, then ".png".
        ImagLoader.loadCarImg(mContext,
                UrlsManager.IMG_URL + CarEnglishNameUtils.getCarUrls(item.getCarBrandName()) + ".png",
                logo);

        helper.setVisible(R.id.tv_confirm, false);
        helper.setText(R.id.tv_car_no, item.getCarNo());
        helper.setText(R.id.tv_car_brand, item.getCarBrandName());
        // The time slot of the shared row carries a creation-time label here, where other lists
        // put their own label.
        helper.setText(R.id.tv_check_time, "创建时间: " + DataFormatUtils.getYMDHMS(item.getCreateTime()));
    }

    /**
     * Returns BaseQuickAdapter's count unchanged, so the number of rows is the same as without
     * this override.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
