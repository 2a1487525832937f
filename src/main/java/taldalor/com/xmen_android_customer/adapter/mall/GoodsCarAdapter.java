/*
 * Binds the shopping cart as one row per store, each with a nested vertical list of that store's
 * cart items. Taps inside a nested list go to the ShopItemViewClick listener together with the
 * store row's adapter position, so the receiver can find both the store and the item.
 * setItemViewClickListener has to be called before any nested tap, because the forwarding
 * callbacks call the listener directly.
 */
package taldalor.com.xmen_android_customer.adapter.mall;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mall.ShopCarBean;
import taldalor.com.xmen_android_customer.data.mall.ShoppingCarGoodsBean;
import taldalor.com.xmen_android_customer.interfacepackage.ShopItemViewClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsCarAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Replaced on every bind, so it refers only to the nested adapter of the store bound most
     * recently.
     */
    private GoodsCarGoodsAdapter mGoodsAdapter;
    private ShopItemViewClick mItemViewClick;

    public GoodsCarAdapter(Context context, List<ShopCarBean> mList) {
        super(R.layout.item_goods_car, mList);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopCarBean item) {
        helper.setText(R.id.tv_store_name, item.getSupplierName());
        RecyclerView rv_goods = helper.getView(R.id.rv_goods);
        List<ShoppingCarGoodsBean> mGoodsList = item.getShoppingCartItemList();
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mGoodsAdapter = new GoodsCarGoodsAdapter(mContext, mGoodsList);
        rv_goods.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the index in the nested list and getAdapterPosition() is read at tap
                // time. For example, a tap on the third item of the second store, with no header
                // views, passes 2 and 1.
                mItemViewClick.ItemChildrenViewClickListener(adapter, view, position, helper.getAdapterPosition());
            }
        });
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mItemViewClick.ItemViewClickListener(adapter, view, position, helper.getAdapterPosition());
            }
        });
        // The store-level select icon is registered with this outer adapter's child-click
        // handling, apart from the select icons on the nested items.
        helper.addOnClickListener(R.id.iv_select);
        ImageView iv_select = helper.getView(R.id.iv_select);
        // Selection is set in both branches so a recycled row never keeps the previous store's
        // state.
        if (item.isSelect()) {
            iv_select.setSelected(true);
        } else {
            iv_select.setSelected(false);
        }
    }


    public void setItemViewClickListener(ShopItemViewClick mItemViewClick) {
        this.mItemViewClick = mItemViewClick;
    }
}
