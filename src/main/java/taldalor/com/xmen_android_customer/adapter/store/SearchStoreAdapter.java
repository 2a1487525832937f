/*
 * Shows store search results, one item_search_store_bean row per store with its name and address
 * as plain text. It needs no context because it loads no images or colors.
 */
package taldalor.com.xmen_android_customer.adapter.store;

import android.support.annotation.Nullable;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.store.SearchStoreBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchStoreAdapter extends BaseQuickAdapter<SearchStoreBean,BaseViewHolder> {


    public SearchStoreAdapter(@Nullable List<SearchStoreBean> data) {
        super(R.layout.item_search_store_bean, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchStoreBean item) {
        helper.setText(R.id.tv_store_name,item.getName());
        helper.setText(R.id.tv_store_address,item.getAddress());
    }
}
