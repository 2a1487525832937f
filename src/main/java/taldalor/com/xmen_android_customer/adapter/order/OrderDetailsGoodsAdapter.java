/*
 * Binds each goods line on an order detail screen: image, name, a "¥ price xcount" line, and
 * refund views chosen by the item's refund status. tv_apply_status shows the refunded label for
 * status 1 and is hidden for status 0. tv_apply_after appears only after setRefundShow(true) and
 * only for unrefunded items. Both views are registered as child click targets for the host.
 */
package taldalor.com.xmen_android_customer.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.order.MallGoodsOrderBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderDetailsGoodsAdapter extends BaseQuickAdapter<MallGoodsOrderBean, BaseViewHolder> {

    private Context mContext;
    private boolean showRefund;

    public OrderDetailsGoodsAdapter(Context context, List<MallGoodsOrderBean> data) {
        super(R.layout.item_mall_order_details_goods, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MallGoodsOrderBean item) {
        ImageView imageView = holder.getView(R.id.iv_goods);
        ImagLoader.loadImg(mContext, item.getMallGoodsImg().getUrl(), imageView);
        holder.setText(R.id.tv_goods_name, item.getGoodsName());
        holder.setText(R.id.tv_goods_price, "¥ " + item.getSellUnitPrice() + " x" + String.valueOf(item.getBuyAmount()));
        TextView status = holder.getView(R.id.tv_apply_status);
        TextView apply_status = holder.getView(R.id.tv_apply_after);

        int itemRefundStatus = item.getItemRefundStatus();
        // Status values other than 0 and 1 leave the view as a recycled holder last had it.
        switch (itemRefundStatus) {
            case 0:
                status.setVisibility(View.GONE);
                break;
            case 1:
                status.setText("已退款");
                status.setVisibility(View.VISIBLE);
                break;
        }

        holder.addOnClickListener(R.id.tv_apply_after)
            .addOnClickListener(R.id.tv_apply_status);

        // tv and apply_status are the same tv_apply_after view, so the else branch hides the same
        // button the switch toggles.
        TextView tv = holder.getView(R.id.tv_apply_after);
        // The flag is read at bind time, so rows already shown reflect a setRefundShow change only
        // after they are rebound.
        if (showRefund) {
            int itemRefundStatus1 = item.getItemRefundStatus();
            switch (itemRefundStatus1) {
                case 0:
                    apply_status.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    apply_status.setVisibility(View.GONE);
                    break;
            }
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    public void setRefundShow(boolean show) {
        showRefund = show;
    }
}
