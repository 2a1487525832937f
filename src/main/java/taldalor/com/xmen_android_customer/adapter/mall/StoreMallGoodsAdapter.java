/*
 * Binds goods rows on a store's mall page. convert shows the image, name, minimum purchase,
 * purchase multiple with unit, introduction, current quantity and two price fields. getIsShow
 * picks between two layouts. One is a quantity area with a platform-subsidy price. The other is a
 * join area with a franchise-price label and fixed price text. Minus, plus and quantity clicks are
 * registered as child clicks for the adapter's listener to handle.
 */
package taldalor.com.xmen_android_customer.adapter.mall;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreMallGoodsAdapter extends BaseQuickAdapter<GeneralGoodsListBean, BaseViewHolder> {
    private Context mContext;

    public StoreMallGoodsAdapter(Context context, List<GeneralGoodsListBean> data) {
        super(R.layout.item_store_mall, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralGoodsListBean item) {
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        // The image object is read without a null check, so every item needs one.
        ImagLoader.loadGoodImg(mContext, item.getMallGoodsImg().getUrl(), ivGoods);
        // Example: a minimum of 10 gives "10件起购". A multiple of 2 gives "购买倍数2" followed by the
        // item's unit.
        helper.setText(R.id.tv_commodity_name, item.getGoodsName())
                .setText(R.id.tv_min_buy_amount, item.getMinPurchaseAmount() + "件起购")
                .setText(R.id.tv_buy_multiple, "购买倍数" + item.getPurchaseMultiple() + item.getUnit());

        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        // The strike-through flag is set here, and the original-price text is filled in at the end
        // of convert.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 画直线

        helper.setText(R.id.tv_item_num, item.getBuyAmount() + "");
        helper.setText(R.id.tv_brands, item.getIntroduce());

        helper.addOnClickListener(R.id.iv_minus)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.tv_item_num);

        LinearLayout ll_join = helper.getView(R.id.ll_join);
        LinearLayout ll_buy_amount = helper.getView(R.id.ll_buy_amount);
        TextView tv_price_name = helper.getView(R.id.tv_price_name);

        // isShow 0 shows the quantity controls and the valid buy price, which is blank when there
        // is no DTO. Any other value hides the quantity controls, shows the join area and sets
        // fixed price text.
        if (item.getIsShow() == 0) {
            ll_buy_amount.setVisibility(View.VISIBLE);
            ll_join.setVisibility(View.GONE);
            tv_price_name.setText( "平台补贴价: ");
            helper.setText(R.id.tv_prices, item.getGoodsPriceDTO() == null ? "" : "¥ " + NumberUtils.formatPrice(item.getGoodsPriceDTO().getValidBuyPrice()));
        } else {
            ll_buy_amount.setVisibility(View.GONE);
            ll_join.setVisibility(View.VISIBLE);
            tv_price_name.setText("安心无忧加盟价: ");
            helper.setText(R.id.tv_prices, "¥ ???");
        }
        // The original price is set after both branches, so it appears in either layout. It is
        // blank when the DTO is missing.
        helper.setText(R.id.tv_original_price, item.getGoodsPriceDTO() == null ? "" : "¥ " + NumberUtils.formatPrice(item.getGoodsPriceDTO().getInvalidBuyPrice()) );

    }
}
