/*
 * Lists pick-up and inspection orders in the shared item_check_car row: brand logo, plate, brand
 * name and the creation time under a pick-up/inspection time label. Unlike the detection and oil
 * policy lists, it shows the confirm view for each order whose confirmStatus is not 1.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.mine.pickandcheckorder.CheckCarOrder;
import taldalor.com.xmen_android_customer.utils.CarEnglishNameUtils;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 接检车列表适配器
 *
 */

public class PickAndCheckCarAdapter extends BaseQuickAdapter<CheckCarOrder,BaseViewHolder> {


    private Context mContext;

    public PickAndCheckCarAdapter(Context context,List<CheckCarOrder> data) {
        super(R.layout.item_check_car, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, CheckCarOrder item) {

        ImageView logo = helper.getView(R.id.iv_car_brand);
        ImagLoader.loadCarImg(mContext,
                UrlsManager.IMG_URL + CarEnglishNameUtils.getCarUrls(item.getCarBrandName()) + ".png",
                logo);
        //车辆检测状态为1   不需要确认   为0的时候需要确认
        if (item.getConfirmStatus() == 1 ){
            // Only confirmStatus 1 hides the view; 0 or any other value shows it. Setting it in
            // both branches keeps a recycled row from carrying the previous order's state.
            helper.setVisible(R.id.tv_confirm,false);
        } else {
            helper.setVisible(R.id.tv_confirm,true);
        }

        helper.setText(R.id.tv_car_no, item.getCarNo());
        helper.setText(R.id.tv_car_brand, item.getCarBrandName());
        // The creation time is formatted by DataFormatUtils.getYMDHMS and appended to the label.
        helper.setText(R.id.tv_check_time,"接验车时间: "+DataFormatUtils.getYMDHMS(item.getCreateTime()));

    }
}
