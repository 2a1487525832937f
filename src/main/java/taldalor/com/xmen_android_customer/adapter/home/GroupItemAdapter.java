/*
 * Binds group-buy goods cards with a name, a group price, a struck-through original price and an
 * image loaded with rounded top corners. Both prices are formatted by NumberUtils.formatPrice and
 * prefixed with "¥ ".
 */
package taldalor.com.xmen_android_customer.adapter.home;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupItemAdapter extends BaseQuickAdapter<GeneralGoodsListBean, BaseViewHolder> {

    private Context mContext;

    public GroupItemAdapter(Context mContext, List<GeneralGoodsListBean> data) {
        super(R.layout.item_home_group_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralGoodsListBean item) {
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        // Without a price DTO both price views are cleared, so a recycled holder does not keep the
        // previous item's prices.
        if (item.getGoodsPriceDTO() != null) {
            helper.setText(R.id.tv_price, "¥ " + NumberUtils.formatPrice(item.getGoodsPriceDTO().getShowGroupPrice()));
        } else {
            helper.setText(R.id.tv_price, "");
        }
        // The original-price view gets its light colour and strike-through only when a price DTO
        // exists. The else branch only clears the text, so colour and paint flags stay as last set
        // on that holder.
        TextView tvOrPrice = helper.getView(R.id.tv_original_price);
        if (item.getGoodsPriceDTO() != null) {
            tvOrPrice.setTextColor(mContext.getResources().getColor(R.color.text_light_color));
            tvOrPrice.setText("¥ " + NumberUtils.formatPrice(item.getGoodsPriceDTO().getInvalidBuyPrice()));
            // setFlags replaces every paint flag with strike-through plus anti-alias; it does not
            // add these to the existing flags.
            tvOrPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvOrPrice.setText("");
        }

        ImageView ivGoods = helper.getView(R.id.iv_goods);
        // getMallGoodsImg() is dereferenced without a check, so every item must carry an image
        // bean.
        ImagLoader.loadTopRoundeImage(mContext, item.getMallGoodsImg().getUrl(), ivGoods);
    }
}
