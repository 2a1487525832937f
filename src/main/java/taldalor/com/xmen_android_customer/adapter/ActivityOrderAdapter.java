/*
 * Binds each activity order to a list row. The row shows the store name, a colored usage-status
 * label, the share image loaded into the activity picture, the activity name and the creation time
 * formatted by DataFormatUtils.getYMD.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.activityorder.ActivityOrderBean;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 活动订单adapter
 */
public class ActivityOrderAdapter extends BaseQuickAdapter<ActivityOrderBean, BaseViewHolder> {
    /**
     * Used to resolve status colors and as the context for image loading.
     */
    private Context mContext;

    public ActivityOrderAdapter(Context context, List<ActivityOrderBean> data) {
        super(R.layout.item_activity_order, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityOrderBean item) {

        holder.setText(R.id.tv_store_name, item.getStoreName());
        TextView tvUseStatus = holder.getView(R.id.tv_use_status);
        // Status 0 shows red "可使用", 1 shows "已用完" and 4 shows "已过期". Any other value, such as 2 or
        // 3, falls through to "已退款". All non-zero statuses use the light text color.
        if (item.getUseStatus() == 0) {
            tvUseStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            tvUseStatus.setText("可使用");
        } else if (item.getUseStatus() == 1) {
            tvUseStatus.setTextColor(mContext.getResources().getColor(R.color.text_light_color));
            tvUseStatus.setText("已用完");
        } else if (item.getUseStatus() == 4) {
            tvUseStatus.setTextColor(mContext.getResources().getColor(R.color.text_light_color));
            tvUseStatus.setText("已过期");
        } else {
            tvUseStatus.setTextColor(mContext.getResources().getColor(R.color.text_light_color));
            tvUseStatus.setText("已退款");
        }
        //活动图片
        ImageView imageView = holder.getView(R.id.iv_activity);
        // The picture comes from the order's share image URL.
        ImagLoader.loadImg(mContext, item.getShareImg(), imageView);

        holder.setText(R.id.tv_activity_name, item.getActivityName());
        //购买时间
        holder.setText(R.id.tv_activity_time, DataFormatUtils.getYMD(item.getCreateTime()));
    }
}
