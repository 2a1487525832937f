/*
 * Binds coupons to ticket-style rows, with the coupon status driving every visual choice. Status 0
 * gets the orange background, white text and a share icon when the coupon is shareable; all other
 * statuses use the used background and a lighter text color. The expiry line reads "不限" when
 * termValidity is 0 and a year-month-day date otherwise. The label text, label visibility, the
 * used stamp and the colors of four text views are set per status in a single switch.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.activityorder.CouponBean;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 优惠券信息adapter
 */
public class ActivityTicketAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    /**
     * Used only to resolve colors and drawables.
     */
    private Context mContext;

    public ActivityTicketAdapter(Context context, List<CouponBean> data) {
        super(R.layout.item_activity_ticket, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponBean item) {

        holder.setText(R.id.tv_ticket_name, item.getItemName());
        holder.setText(R.id.tv_store_name, item.getSaleStoreName());
        //背景
        RelativeLayout rlBg = holder.getView(R.id.rl_bg);

        // The share icon requires both a pending coupon, status 0, and isShare; for example,
        // status 0 with isShare false hides it.
        if (item.getStatus() == 0 && item.isShare()) {
            holder.setVisible(R.id.iv_share, true);
        } else {
            holder.setVisible(R.id.iv_share, false);
        }
        // Only two backgrounds exist: orange for status 0 and the used style for every other
        // status.
        if (item.getStatus() == 0) {
            rlBg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ticket_orange));
        } else {
            rlBg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ticket_used));
        }
        TextView tvTime = holder.getView(R.id.tv_time);
        // A termValidity of 0 means no expiry and is shown as "不限"; any other value is formatted
        // as a date by getYMD.
        if (item.getTermValidity() == 0) {
            tvTime.setText("到期时间：" + "不限");
        } else {
            tvTime.setText("到期时间：" + DataFormatUtils.getYMD(item.getTermValidity()));
        }

        TextView tvStatus = holder.getView(R.id.tv_status);
        ImageView ivUse = holder.getView(R.id.iv_use);
        TextView tvTicketName = holder.getView(R.id.tv_ticket_name);
        TextView tvStoreName = holder.getView(R.id.tv_store_name);

        // Each branch sets the label text and visibility, the stamp image and the colors of all
        // four text views together, so a recycled row carries nothing over from its last binding.
        // A status outside 0 to 3 matches no case, and those views keep whatever an earlier
        // binding set.
        switch (item.getStatus()) {
            case 0://待使用
                tvStatus.setText("待使用");
                tvStatus.setVisibility(View.VISIBLE);
                ivUse.setVisibility(View.GONE);
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.white_color));
                tvTicketName.setTextColor(mContext.getResources().getColor(R.color.white_color));
                tvStoreName.setTextColor(mContext.getResources().getColor(R.color.white_color));
                tvTime.setTextColor(mContext.getResources().getColor(R.color.white_color));
                break;
            case 1://不可用
                tvStatus.setText("不可用");
                tvStatus.setVisibility(View.VISIBLE);
                ivUse.setVisibility(View.GONE);
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
                tvTicketName.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
                tvStoreName.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
                tvTime.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
                break;
            // Status 2 hides the text label and shows the iv_use image instead, so the text
            // assigned here is not displayed.
            case 2://已使用
                tvStatus.setText("待使用");
                tvStatus.setVisibility(View.GONE);
                ivUse.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
                tvTicketName.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
                tvStoreName.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
                tvTime.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
                break;
            case 3://已过期
                tvStatus.setText("已过期");
                tvStatus.setVisibility(View.VISIBLE);
                ivUse.setVisibility(View.GONE);
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
                tvTicketName.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
                tvStoreName.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
                tvTime.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
                break;
        }
    }
}
