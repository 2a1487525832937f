/*
 * Binds StoreBuyBean entries to item_store_buy rows and shows only each entry's name in the
 * store-name text view.
 */
package taldalor.com.xmen_android_customer.adapter;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.pay.StoreBuyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreBuyAdapter extends BaseQuickAdapter<StoreBuyBean,BaseViewHolder> {
    public StoreBuyAdapter(List<StoreBuyBean> data) {
        super(R.layout.item_store_buy, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, StoreBuyBean item) {
        helper.setText(R.id.tv_store_name, item.getName());
    }
}
