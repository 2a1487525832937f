/*
 * Renders activity orders as item_activity_order rows. Each order's numeric status becomes a
 * colored label, the activity banner image is loaded, and the creation time is shown as a
 * year-month-day date through DataFormatUtils.getYMD. The store-name field gets a fixed platform
 * name rather than any value from the order.
 */
package taldalor.com.xmen_android_customer.adapter.receiveact;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.activitything.ActivityOrderThingBean;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActivityThingOrderAdapter extends BaseQuickAdapter<ActivityOrderThingBean, BaseViewHolder> {

    private Context mContext;

    public ActivityThingOrderAdapter(Context mContext, @Nullable List<ActivityOrderThingBean> data) {
        super(R.layout.item_activity_order, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityOrderThingBean item) {
        helper.setText(R.id.tv_store_name, "安心无忧平台");
        TextView tvUseStatus = helper.getView(R.id.tv_use_status);
        // Status codes step by five. 0 (usable) and 5 (awaiting postage) are red. 10 (awaiting
        // shipment) is orange. 15 (shipped) and 20 (completed) use gr_r. 25 (cancelled) and 30
        // (refunded) use the light text color. Every branch sets both color and text, so a
        // recycled row never keeps the label of the order it showed before.
        if (item.getStatus()==0){
            tvUseStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            tvUseStatus.setText("可使用");
        }else if(item.getStatus() == 5){
            tvUseStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            tvUseStatus.setText("待付邮费");
        }else if(item.getStatus() == 10){
            tvUseStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
            tvUseStatus.setText("待发货");
        }else if(item.getStatus() == 15){
            tvUseStatus.setTextColor(mContext.getResources().getColor(R.color.gr_r));
            tvUseStatus.setText("已发货");
        }else if(item.getStatus() == 20){
            tvUseStatus.setTextColor(mContext.getResources().getColor(R.color.gr_r));
            tvUseStatus.setText("已完成");
        }else if(item.getStatus() == 25){
            tvUseStatus.setTextColor(mContext.getResources().getColor(R.color.text_light_color));
            tvUseStatus.setText("已取消");
        }else if(item.getStatus() == 30){
            tvUseStatus.setTextColor(mContext.getResources().getColor(R.color.text_light_color));
            tvUseStatus.setText("已退款");
        }else{
            tvUseStatus.setTextColor(mContext.getResources().getColor(R.color.text_light_color));
            tvUseStatus.setText("已退款");
        }
        ImageView ivActivity = helper.getView(R.id.iv_activity);
        ImagLoader.loadImg(mContext, item.getBannerDetail(), ivActivity);
        helper.setText(R.id.tv_activity_name, item.getActivityName());
        helper.setText(R.id.tv_activity_time, DataFormatUtils.getYMD(item.getCreateTime()));

    }
}
