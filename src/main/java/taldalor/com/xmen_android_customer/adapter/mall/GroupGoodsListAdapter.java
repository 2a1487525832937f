/*
 * Binds group-buy goods rows through BaseQuickAdapter, which calls convert once per displayed row
 * with that row's GeneralGoodsListBean. convert fills in the name and the group price from the
 * price DTO, and a struck-through original price. It shows that original price only when the DTO
 * exists and its invalid buy price is nonzero. It also loads a top-rounded image. Rows are
 * recycled, so every branch sets the original-price visibility explicitly and a previous item's
 * state cannot carry over.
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
 * 拼团的商品列表adapter
 */

public class GroupGoodsListAdapter extends BaseQuickAdapter<GeneralGoodsListBean, BaseViewHolder> {

    /**
     * Kept for reading colour resources and for passing to the image loader.
     */
    private Context mContext;


    public GroupGoodsListAdapter(Context context, List<GeneralGoodsListBean> data) {
        super(R.layout.item_group_list_goods, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralGoodsListBean item) {
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        // A null price DTO leaves the price text empty.
        helper.setText(R.id.tv_price, item.getGoodsPriceDTO() == null ? "" : "¥ " + NumberUtils.formatPrice(item.getGoodsPriceDTO().getShowGroupPrice()));
        TextView tvOlder = helper.getView(R.id.tv_original_price);
        GoodsPriceDTOBean goodsPriceDTO = item.getGoodsPriceDTO();
        if (goodsPriceDTO != null) {
            // An original price of 0 means there is nothing to compare against, so the field is
            // hidden rather than showing "¥ 0".
            if (goodsPriceDTO.getInvalidBuyPrice() == 0) {
                tvOlder.setVisibility(View.GONE);
            } else {
                tvOlder.setVisibility(View.VISIBLE);
                // Group rows use the light text colour for the old price, unlike the mall list's
                // middle colour.
                tvOlder.setTextColor(mContext.getResources().getColor(R.color.text_light_color));
                tvOlder.setText("¥ " + NumberUtils.formatPrice(item.getGoodsPriceDTO().getInvalidBuyPrice()));
                tvOlder.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 画直线
            }
        } else {
            tvOlder.setVisibility(View.GONE);
        }
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        // The image object is read without a null check, so every item needs one for the row to
        // bind.
        ImagLoader.loadTopRoundeImage(mContext, item.getMallGoodsImg().getUrl(), ivGoods);


    }
}
