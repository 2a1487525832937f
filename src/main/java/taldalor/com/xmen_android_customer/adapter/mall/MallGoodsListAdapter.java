/*
 * Binds general mall goods rows through BaseQuickAdapter. convert shows the current valid buy
 * price beside a struck-through original price. Both prices come from the same price DTO, so all
 * price handling sits in one null check. A missing DTO blanks the price and hides the original
 * price. The image is loaded the same way as in the group list.
 */
package taldalor.com.xmen_android_customer.adapter.mall;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsPriceDTOBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 安心商城商品列表的adapter
 */

public class MallGoodsListAdapter extends BaseQuickAdapter<GeneralGoodsListBean, BaseViewHolder> {

    /**
     * Kept for reading colour resources and for passing to the image loader.
     */
    private Context mContext;


    public MallGoodsListAdapter(Context context, List<GeneralGoodsListBean> data) {
        super(R.layout.item_mall_good, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralGoodsListBean item) {
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        TextView tvOlder = helper.getView(R.id.tv_original_price);
        GoodsPriceDTOBean goodsPriceDTO = item.getGoodsPriceDTO();
        if (goodsPriceDTO != null) {
            // The current price is read only once the price DTO is known to be present.
            helper.setText(R.id.tv_price, "¥ " + NumberUtils.formatPrice(goodsPriceDTO.getValidBuyPrice()));
            // Example: an invalid buy price of 0 hides the original-price view. Any nonzero value
            // shows it struck through.
            if (goodsPriceDTO.getInvalidBuyPrice() == 0) {
                tvOlder.setVisibility(View.GONE);
            } else {
                tvOlder.setVisibility(View.VISIBLE);
                tvOlder.setText(" ¥ " + NumberUtils.formatPrice(goodsPriceDTO.getInvalidBuyPrice()));
                tvOlder.setTextColor(mContext.getResources().getColor(R.color.text_middle_color));
                tvOlder.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 画直线
            }
        } else {
            // The price is cleared explicitly so a recycled row does not keep the previous item's
            // price.
            helper.setText(R.id.tv_price, "");
            tvOlder.setVisibility(View.GONE);
        }
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        // The image object is read without a null check, so every item needs one.
        ImagLoader.loadTopRoundeImage(mContext, item.getMallGoodsImg().getUrl(), ivGoods);


    }
}
