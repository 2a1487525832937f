/*
 * Lists the work items of a store booking in the item_work_order_details layout: name, quantity,
 * estimated work hours, unit price and an image. Quantity is formatted by NumberUtils.doubleTrans
 * and price by NumberUtils.roundDouble, each behind a fixed prefix.
 */
package taldalor.com.xmen_android_customer.adapter.store;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.store.AutoworkListBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreBookItemAdapter extends BaseQuickAdapter<AutoworkListBean, BaseViewHolder> {
    private Context mContext;

    public StoreBookItemAdapter(Context mContext, @Nullable List<AutoworkListBean> data) {
        super(R.layout.item_work_order_details, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoworkListBean item) {
        helper.setText(R.id.tv_details, item.getName());
        helper.setText(R.id.tv_amount, "X "+ NumberUtils.doubleTrans(item.getAmount()));
        helper.setText(R.id.tv_details_time, "预计工时: " + item.getWorkHour());
        helper.setText(R.id.tv_price, "¥ "+ NumberUtils.roundDouble(item.getPrice()));
        ImageView ivDetails = helper.getView(R.id.iv_details);
        // TextUtils.isEmpty is true for both null and "". An item with no image in either form
        // therefore shows a fixed default banner, rather than an empty view or an image left over
        // from recycling.
        if (TextUtils.isEmpty(item.getImg())){
            ImagLoader.loadImg(mContext, "http://img.example/web/img/banner2.png", ivDetails);
        }else {
            ImagLoader.loadImg(mContext, item.getImg(), ivDetails);
        }

    }
}
