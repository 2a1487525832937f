/*
 * Fills the shared item_check_car row with one DetectionOrderBean each: brand logo, plate, brand
 * name and the creation time, labelled as the check time. The confirm view in that layout is
 * hidden on every bind, because this list has no confirmation step.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.mine.detectionorder.DetectionOrderBean;
import taldalor.com.xmen_android_customer.utils.CarEnglishNameUtils;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 车辆检测列表
 */

public class DetectionOrderAdapter extends BaseQuickAdapter<DetectionOrderBean,BaseViewHolder> {

    /**
     * Context from the caller, used here only to load the brand logo.
     */
    private Context mContext;

    public DetectionOrderAdapter(Context context,List<DetectionOrderBean> data) {
        super(R.layout.item_check_car, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetectionOrderBean item) {
        ImageView logo = helper.getView(R.id.iv_car_brand);
        // The logo URL is IMG_URL, then the brand name mapped through
        // CarEnglishNameUtils.getCarUrls, then ".png".
        ImagLoader.loadCarImg(mContext,
                UrlsManager.IMG_URL + CarEnglishNameUtils.getCarUrls(item.getCarBrandName()) + ".png",
                logo);
        helper.setVisible(R.id.tv_confirm, false);
        helper.setText(R.id.tv_car_no, item.getCarNo());
        helper.setText(R.id.tv_car_brand, item.getCarBrandName());
        // DataFormatUtils.getYMDHMS turns the createTime value into a date-time string that is
        // appended to the fixed label.
        helper.setText(R.id.tv_check_time,"检测时间: "+ DataFormatUtils.getYMDHMS(item.getCreateTime()));
    }
}
