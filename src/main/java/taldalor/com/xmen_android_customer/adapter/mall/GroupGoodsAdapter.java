/*
 * Binds group-buy goods cells with the name, the group price, an optional struck-through original
 * price and an image with rounded top corners. Both prices come from the price DTO. A missing DTO
 * blanks the price and hides the original price instead of dereferencing null.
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

public class GroupGoodsAdapter extends BaseQuickAdapter<GeneralGoodsListBean, BaseViewHolder> {
    private Context mContext;

    public GroupGoodsAdapter(Context context, List<GeneralGoodsListBean> mList) {
        super(R.layout.item_group_goods, mList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralGoodsListBean item) {
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        GoodsPriceDTOBean dto = item.getGoodsPriceDTO();
        if (dto!=null) {
            // The group price is read from the price DTO, so it is set only when the DTO is present.
            helper.setText(R.id.tv_price, "¥ " + NumberUtils.formatPrice(dto.getShowGroupPrice()));
            // An invalid buy price of 0 hides the original price. Any other value, such as 1999,
            // is shown formatted with "¥ " and struck through.
            if (dto.getInvalidBuyPrice()==0){
                tv_original_price.setVisibility(View.GONE);
            } else {
                // the view may be recycled from an item whose original price was hidden
                tv_original_price.setVisibility(View.VISIBLE);
                tv_original_price.setTextColor(mContext.getResources().getColor(R.color.text_light_color));
                tv_original_price.setText( "¥ " + NumberUtils.formatPrice(item.getGoodsPriceDTO().getInvalidBuyPrice()));
                // Because setFlags replaces the paint flags, anti-aliasing has to be passed along
                // with the strike-through.
                tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        } else {
            // Clearing the text keeps a recycled cell from showing the previous item's price.
            helper.setText(R.id.tv_price, "");
            tv_original_price.setVisibility(View.GONE);
        }
        ImageView img_goods = helper.getView(R.id.iv_goods);
        // getMallGoodsImg() is used with no null check, so each goods item must carry an image
        // object.
        ImagLoader.loadTopRoundeImage(mContext, item.getMallGoodsImg().getUrl(), img_goods);
    }
}
