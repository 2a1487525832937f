/*
 * Lists settlement orders in the shared item_check_car row: brand logo, plate, brand name, and the
 * work order number placed in the slot other lists use for a time. The confirm view is shown
 * unless finishConfirmStatus is 1.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.mine.settlement.SettlementOrder;
import taldalor.com.xmen_android_customer.utils.CarEnglishNameUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SettleMentOrderAdapter extends BaseQuickAdapter<SettlementOrder,BaseViewHolder> {

    private Context mContext;

    public SettleMentOrderAdapter(Context context,List<SettlementOrder> data) {
        super(R.layout.item_check_car, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementOrder item) {

        ImageView logo = helper.getView(R.id.iv_car_brand);
        ImagLoader.loadCarImg(mContext,
                UrlsManager.IMG_URL + CarEnglishNameUtils.getCarUrls(item.getCarBrandName()) + ".png",

                logo);
        //结算确认状态为1   不需要确认   否则需要确认
        if (item.getFinishConfirmStatus() == 1) {
            // Only 1 hides the view; any other value shows it, and both branches are set so
            // recycled rows never keep the previous order's state.
            helper.setVisible(R.id.tv_confirm, false);
        } else {
            helper.setVisible(R.id.tv_confirm, true);
        }

        helper.setText(R.id.tv_car_no, item.getCarNo());
        helper.setText(R.id.tv_car_brand ,item.getCarBrandName());
        // getOrderCompleteVO().getWorkOrder() is followed without checks, so each settlement must
        // carry a completed order with a work order for its row to bind.
        helper.setText(R.id.tv_check_time,"结算单号: "+item.getOrderCompleteVO().getWorkOrder().getOrderNo());

    }
}
