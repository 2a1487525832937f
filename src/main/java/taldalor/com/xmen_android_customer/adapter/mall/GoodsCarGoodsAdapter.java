/*
 * Binds one cart item inside a store. It shows the name, the quantity or an expired label, the
 * current price with the old price struck through, the image, the purchase limits for one sales
 * channel, the selection state and a show or edit block. Taps on the select, minus, quantity and
 * plus views are registered here and handled by the child-click listener, which GoodsCarAdapter
 * forwards upward. Each visible state is set in both branches so recycled rows do not keep earlier
 * values.
 */
package taldalor.com.xmen_android_customer.adapter.mall;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mall.GoodsPriceDTOBean;
import taldalor.com.xmen_android_customer.data.mall.ShoppingCarGoodsBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsCarGoodsAdapter extends BaseQuickAdapter<ShoppingCarGoodsBean, BaseViewHolder> {
    private Context mContext;

    public GoodsCarGoodsAdapter(Context mContext, List<ShoppingCarGoodsBean> mList) {
        super(R.layout.item_goods_car_goods, mList);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarGoodsBean item) {
        helper.setText(R.id.tv_goods_name, item.getItemName());
        TextView tv_buy_num = helper.getView(R.id.tv_buy_amount);
        // Only status 5 shows the quantity as "X n" in the normal text color; any other status
        // shows the expired label in gold.
        if (item.getStatus() == 5) {
            tv_buy_num.setText("X " + item.getBuyAmount());
            tv_buy_num.setTextColor(mContext.getResources().getColor(R.color.text_color));
        } else {
            tv_buy_num.setText("已过期");
            tv_buy_num.setTextColor(mContext.getResources().getColor(R.color.text_gold));
        }
        // getGoodsPriceDTO() is used here and below with no null check, so every cart item must
        // carry a price DTO.
        helper.setText(R.id.tv_prices, "¥ " + NumberUtils.formatPrice(item.getGoodsPriceDTO().getValidBuyPrice()));
        // Appending "" turns the int amount into text, so setText does not treat it as a string
        // resource id.
        helper.setText(R.id.tv_item_num, item.getBuyAmount()+"");
        ImageView img_goods = helper.getView(R.id.iv_goods_icon);
        ImagLoader.loadImg(mContext, item.getImgUrl(), img_goods);
        GoodsPriceDTOBean dto = item.getGoodsPriceDTO();
        TextView tv_discount = helper.getView(R.id.tv_useless_prices);
        // The invalid buy price is shown as the former price. setFlags replaces all paint flags,
        // so anti-aliasing is set together with the strike-through.
        String validPrice = " ¥ " + NumberUtils.formatPrice(dto.getInvalidBuyPrice());
        tv_discount.setText(validPrice);
        tv_discount.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
        tv_discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        TextView tv_min_buy_amount = helper.getView(R.id.tv_min_buy_amount);
        TextView tv_multiple = helper.getView(R.id.tv_multiple);
        // Channel 2 shows the purchase limits; for example, a minimum of 10 and a multiple of 5
        // display "10件起购" and "购买倍数5". Any other channel hides both views with GONE, so they take
        // no space.
        if (item.getSellChannel() == 2) {
            tv_min_buy_amount.setVisibility(View.VISIBLE);
            tv_multiple.setVisibility(View.VISIBLE);
            tv_min_buy_amount.setText(item.getMinPurchaseAmount() + "件起购");
            tv_multiple.setText("购买倍数" + item.getPurchaseMultiple());
        } else {
            tv_min_buy_amount.setVisibility(View.GONE);
            tv_multiple.setVisibility(View.GONE);
        }
        //添加点击事件，见GoodsCarAdapter
        helper.addOnClickListener(R.id.iv_select).addOnClickListener(R.id.iv_minus).addOnClickListener(R.id.tv_item_num).addOnClickListener(R.id.iv_add);
        ImageView img_select = helper.getView(R.id.iv_select);
        if (item.isSelect()) {
            img_select.setSelected(true);
        } else {
            img_select.setSelected(false);
        }
        // Exactly one of the show and edit blocks is visible, chosen by the item's edit flag.
        if (item.isEdit()) {
            helper.setVisible(R.id.ll_show, false);
            helper.setVisible(R.id.ll_edit, true);
        } else {
            helper.setVisible(R.id.ll_show, true);
            helper.setVisible(R.id.ll_edit, false);
        }

    }
}
