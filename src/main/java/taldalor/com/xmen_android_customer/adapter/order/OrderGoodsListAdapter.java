/*
 * Binds one order's goods as rows showing the goods image, the goods name and an order time
 * formatted down to the second. The time is read from each bean's createTime, which
 * OrderListAdapter copies from the parent order before creating this adapter.
 */
package taldalor.com.xmen_android_customer.adapter.order;

import android.content.Context;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.order.MallGoodsOrderBean;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderGoodsListAdapter extends BaseQuickAdapter<MallGoodsOrderBean, BaseViewHolder> {

    private Context mContext;

    public OrderGoodsListAdapter(Context context, List<MallGoodsOrderBean> data) {
        super(R.layout.item_mall_order_goods, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MallGoodsOrderBean item) {
        ImageView imageView = holder.getView(R.id.iv_goods);
        // getMallGoodsImg() is dereferenced directly, so every bean needs an image object.
        ImagLoader.loadImg(mContext, item.getMallGoodsImg().getUrl(), imageView);
        holder.setText(R.id.tv_goods_name, item.getGoodsName());
        holder.setText(R.id.tv_order_time, DataFormatUtils.getYMDHMS(item.getCreateTime()));
    }
}
