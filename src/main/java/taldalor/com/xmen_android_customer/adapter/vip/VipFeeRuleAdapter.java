/*
 * Renders each fee rule as a selectable price card: the rule name, the pay price, and an optional
 * discount with the original price struck through. The select flag on each bean picks one of two
 * full color and background styles. A zero discount hides the discount and original price. Because
 * views are reused, every branch sets visibility, colors and background again, so nothing from a
 * previously bound rule carries over.
 */
package taldalor.com.xmen_android_customer.adapter.vip;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.vipcard.FeeRuleListBean;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipFeeRuleAdapter extends BaseQuickAdapter<FeeRuleListBean, BaseViewHolder> {
    private Context mContext;

    public VipFeeRuleAdapter(Context context, List<FeeRuleListBean> data) {
        super(R.layout.item_fee_rule, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeeRuleListBean item) {
        LinearLayout llPrice = helper.getView(R.id.ll_price);
        LinearLayout llFee = helper.getView(R.id.ll_fee);
        ImageView ivShadow = helper.getView(R.id.iv_shadow);
        TextView tvCardType = helper.getView(R.id.tv_card_type);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        TextView tvPrice = helper.getView(R.id.tv_prices);
        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);

        // Selected cards get a dark background, white name, price and original price, and a
        // visible shadow image. Unselected cards get a grey background, dark text, a lighter
        // original price and a hidden shadow. The discount label keeps text_color in both states.
        if (item.isSelect()) {
            llFee.setBackground(mContext.getResources().getDrawable(R.drawable.black_shape_5));
            tvCardType.setTextColor(mContext.getResources().getColor(R.color.white_color));
            tvDiscount.setTextColor(mContext.getResources().getColor(R.color.text_color));
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.white_color));
            tvOriginalPrice.setTextColor(mContext.getResources().getColor(R.color.white_color));
            ivShadow.setVisibility(View.VISIBLE);
        } else {
            llFee.setBackground(mContext.getResources().getDrawable(R.drawable.fee_bg_grey_5));
            tvCardType.setTextColor(mContext.getResources().getColor(R.color.text_color));
            tvDiscount.setTextColor(mContext.getResources().getColor(R.color.text_color));
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.text_color));
            tvOriginalPrice.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
            ivShadow.setVisibility(View.GONE);
        }

        // The test is an exact comparison with 0d, so only a discount of exactly zero hides the
        // two views; any nonzero value, however small, shows them.
        if(item.getDiscount()==0d){
            tvDiscount.setVisibility(View.GONE);
            tvOriginalPrice.setVisibility(View.GONE);
        }else {
            tvDiscount.setVisibility(View.VISIBLE);
            tvOriginalPrice.setVisibility(View.VISIBLE);
            // The rounded discount is followed by the 折 suffix.
            tvDiscount.setText(NumberUtils.roundDouble(item.getDiscount()) + "折");
            tvOriginalPrice.setText("¥ "+item.getOriginalPrice());
            // setFlags replaces the paint's whole flag set with strike-through plus antialiasing.
            // The flags stay on the paint when the view is later hidden for a zero discount.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        tvCardType.setText(item.getFeeRuleName());
        // The pay price is appended in its default string form, with no NumberUtils formatting.
        tvPrice.setText("¥ " + item.getPayPrice());
    }
}
