/*
 * Binds one cart item on the settlement screen. convert shows the name, the quantity, a price
 * chosen by buy type, a struck-through original price, the image and an optional minimum-purchase
 * label. It then shows either the edit controls or the read-only quantity. Clicks on minus,
 * quantity and plus are registered as child clicks, so they reach the listener set through
 * setOnItemChildClickListener. SettlementStoreAdapter sets that listener and forwards the clicks
 * on. The price DTO is used without null checks, so every item must carry one.
 */
package taldalor.com.xmen_android_customer.adapter.mall;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mall.ShoppingCarGoodsBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SettlementGoodsAdapter extends BaseQuickAdapter<ShoppingCarGoodsBean, BaseViewHolder> {
    /**
     * Context used only to load the item image.
     */
    private Context mContext;

    public SettlementGoodsAdapter(Context context, List<ShoppingCarGoodsBean> data) {
        super(R.layout.item_settlement_goods, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarGoodsBean item) {
        helper.setText(R.id.tv_goods_name, item.getItemName());
        helper.setText(R.id.tv_buy_amount, "X " + item.getBuyAmount());
        //多余的价格
        TextView tvUselessPrice = helper.getView(R.id.tv_useless_prices);
        // Buy type 0 shows the valid buy price and any other value shows the group price. The
        // struck-through price is the invalid buy price in both cases.
        if (item.getBuyType()==0){
            helper.setText(R.id.tv_prices, "¥ " + NumberUtils.formatPrice(item.getGoodsPriceDTO().getValidBuyPrice()));
            tvUselessPrice.setText( "¥ " + NumberUtils.formatPrice(item.getGoodsPriceDTO().getInvalidBuyPrice()) );
        }else {
            helper.setText(R.id.tv_prices, "¥ " + NumberUtils.formatPrice(item.getGoodsPriceDTO().getGroupPrice()));
            tvUselessPrice.setText( "¥ " + NumberUtils.formatPrice(item.getGoodsPriceDTO().getInvalidBuyPrice()) );
        }
        tvUselessPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 画直线
        // Unlike the list adapters, the original price is shown even when it is 0.
        tvUselessPrice.setVisibility(View.VISIBLE);
        // The quantity appears twice: amount 3 gives "X 3" in the read-only view and "3" in the
        // editor.
        helper.setText(R.id.tv_item_num, item.getBuyAmount() + "");

        ImageView ivGoods = helper.getView(R.id.iv_goods_icon);

        ImagLoader.loadImg(mContext, item.getImgUrl(), ivGoods);
        helper.addOnClickListener(R.id.iv_minus)
                .addOnClickListener(R.id.tv_item_num)
                .addOnClickListener(R.id.iv_add);
        LinearLayout ll_edit = helper.getView(R.id.ll_edit);
        LinearLayout ll_no_edit = helper.getView(R.id.ll_no_edit);
        TextView tvMinBuyAmount = helper.getView(R.id.tv_min_buy_amount);

        // Only sell channel 2 shows a minimum order. For example, a minimum of 5 gives "5件起购".
        // Every other channel hides the label.
        if (item.getSellChannel()==2){
            tvMinBuyAmount.setVisibility(View.VISIBLE);
            tvMinBuyAmount.setText(item.getMinPurchaseAmount()+"件起购");
        }else {
            tvMinBuyAmount.setVisibility(View.GONE);
        }


        // Edit mode hides the "X n" text and shows the minus/number/plus area. Otherwise the
        // reverse applies. Both sides are set on each bind because rows are recycled.
        if (item.isEdit()) {
            helper.setVisible(R.id.tv_buy_amount, false);
            ll_edit.setVisibility(View.VISIBLE);
            ll_no_edit.setVisibility(View.GONE);

        } else {
            helper.setVisible(R.id.tv_buy_amount, true);
            ll_edit.setVisibility(View.GONE);
            ll_no_edit.setVisibility(View.VISIBLE);

        }
    }
}
