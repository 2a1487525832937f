/*
 * Binds each work-order line item into a row showing an image, the item name, a detail line that
 * depends on the type, and the quantity bought. Items of type 0 show the estimated work hours;
 * every other type shows the goods brand name.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.workorder.ItemListBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WorkOrderDetailsAdapter extends BaseQuickAdapter<ItemListBean, BaseViewHolder> {

    private Context mContext;

    public WorkOrderDetailsAdapter(Context context, List<ItemListBean> data) {
        super(R.layout.item_work_order_details, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemListBean item) {
        ImageView imageView = helper.getView(R.id.iv_details);
        // When the item has no image URL (null or empty), a fixed fallback banner is loaded
        // instead, with one banner for type 0 and another for every other type.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            if (item.getType() == 0) {
                ImagLoader.loadImg(mContext, "http://test-web1.example/web/img/banner2.png", imageView);
            } else {
                ImagLoader.loadImg(mContext, "http://test-web1.example/web/img/banner4.png", imageView);
            }
        } else {
            ImagLoader.loadImg(mContext, item.getImgUrl(), imageView);
        }

        helper.setText(R.id.tv_details, item.getItemName());
        if (item.getType() == 0) {//type   0服务，1商品
            helper.setText(R.id.tv_details_time, "预计工时: " + item.getWorkHour());
        } else {
            helper.setText(R.id.tv_details_time, "品牌: " + item.getGoodsBrandName());
        }

        // The quantity is shown as "X " followed by the buy amount after NumberUtils.doubleTrans
        // has turned it into text.
        helper.setText(R.id.tv_amount, "X " + NumberUtils.doubleTrans(item.getBuyAmount()));
    }
}
