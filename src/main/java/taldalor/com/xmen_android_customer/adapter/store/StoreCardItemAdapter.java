/*
 * Lists the items included in a store card, one item_store_card_item row each, showing the item
 * name and an "X n" quantity. It loads no images and handles no clicks.
 */
package taldalor.com.xmen_android_customer.adapter.store;

import android.support.annotation.Nullable;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.store.StoreCardItemsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreCardItemAdapter extends BaseQuickAdapter<StoreCardItemsBean, BaseViewHolder> {
    public StoreCardItemAdapter(@Nullable List<StoreCardItemsBean> data) {
        super(R.layout.item_store_card_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCardItemsBean item) {
        helper.setText(R.id.tv_item_name, item.getItemName());
        helper.setText(R.id.tv_item_amount, "X "+item.getAmount());
    }
}
