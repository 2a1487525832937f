/*
 * Lists the items included in a store coupon. It uses the same item_store_card_item layout and the
 * same name and "X n" quantity binding as StoreCardItemAdapter, so coupon contents and card
 * contents look alike.
 */
package taldalor.com.xmen_android_customer.adapter.store;

import android.content.Context;
import android.support.annotation.Nullable;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.store.StoreCouponItemsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreCouponItemAdapter extends BaseQuickAdapter<StoreCouponItemsBean, BaseViewHolder> {


    public StoreCouponItemAdapter(Context context, @Nullable List<StoreCouponItemsBean> data) {
        super(R.layout.item_store_card_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCouponItemsBean item) {
        helper.setText(R.id.tv_item_name, item.getItemName());
        helper.setText(R.id.tv_item_amount, "X "+item.getAmount());
    }
}
