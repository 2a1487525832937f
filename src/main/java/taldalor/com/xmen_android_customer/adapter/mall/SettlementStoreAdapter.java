/*
 * Binds one store block per ShopCarBean on the settlement screen. convert shows the store name, a
 * nested vertical list of that store's cart items through SettlementGoodsAdapter, and the store
 * remark. Child clicks inside the nested list are forwarded to ShopItemViewClick together with a
 * group position. The remark area click is registered on this adapter itself. setShopItemViewClick
 * must be called before any nested child click, because the callback is invoked without a null
 * check.
 */
package taldalor.com.xmen_android_customer.adapter.mall;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mall.ShopCarBean;
import taldalor.com.xmen_android_customer.data.mall.ShoppingCarGoodsBean;
import taldalor.com.xmen_android_customer.interfacepackage.ShopItemViewClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SettlementStoreAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {

    /**
     * Each convert call builds a fresh goods adapter, so this field only refers to the one for the
     * most recently bound store.
     */
    private SettlementGoodsAdapter mGoodsAdapter;
    private Context mContext;
    private ShopItemViewClick itemViewClick;

    public SettlementStoreAdapter(Context context, List<ShopCarBean> data) {
        super(R.layout.item_goods_pay_store, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarBean item) {
        helper.setText(R.id.tv_store_name, item.getSupplierName());

        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        List<ShoppingCarGoodsBean> shoppingCartItemList = item.getShoppingCartItemList();
        // A new layout manager and adapter are attached on each bind, so a recycled row always
        // shows the current store's items.
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //商品列表的adapter
        mGoodsAdapter = new SettlementGoodsAdapter(mContext, shoppingCartItemList);
        rvGoods.setAdapter(mGoodsAdapter);
        //隐藏选中图标
        ImageView ivSelect = helper.getView(R.id.iv_select);
        ivSelect.setVisibility(View.GONE);

        mGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The position is read when the click happens, not at bind time, so it reflects
                // the row's current place. The value 1 is subtracted: a store at adapter position
                // 2 is reported as group 1.
                int adapterPosition = helper.getAdapterPosition();
                int groupPosition = adapterPosition - 1;
                itemViewClick.ItemChildrenViewClickListener(adapter, view, i, groupPosition);

            }
        });

        TextView tvRemark = helper.getView(R.id.tv_remark);
        tvRemark.setText(item.getRemark());
        // The remark click goes to this adapter's own child-click listener, not to
        // ShopItemViewClick.
        helper.addOnClickListener(R.id.ll_remark);



    }

    /**
     * Sets the callback that receives nested goods clicks. It must be set before those clicks
     * occur.
     */
    public void setShopItemViewClick(ShopItemViewClick itemViewClick) {
        this.itemViewClick = itemViewClick;
    }

}
