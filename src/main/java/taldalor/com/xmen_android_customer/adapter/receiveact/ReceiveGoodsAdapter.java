/*
 * Binds activity goods into the item_settlement_goods layout in read-only form: name, quantity, a
 * struck-through price and the product image. The quantity editor, minimum buy amount and current
 * price views are hidden, and the fixed no-edit area is shown instead. ReceiveActivityGoodsAdapter
 * creates one of these for each group's nested list.
 */
package taldalor.com.xmen_android_customer.adapter.receiveact;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.activitything.ActivityItems;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReceiveGoodsAdapter extends BaseQuickAdapter<ActivityItems, BaseViewHolder> {
    private Context mContext;


    public ReceiveGoodsAdapter(Context mContext, @Nullable List<ActivityItems> data) {
        super(R.layout.item_settlement_goods, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityItems item) {
        helper.setText(R.id.tv_goods_name, item.getItemName());
        helper.setText(R.id.tv_buy_amount, "X " + item.getAmount());
        TextView tvUselessPrices = helper.getView(R.id.tv_useless_prices);
        // setFlags replaces the paint's whole flag set rather than adding to it, leaving exactly
        // strike-through and anti-aliasing. The price that follows is formatted by
        // NumberUtils.roundDouble.
        tvUselessPrices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
        tvUselessPrices.setVisibility(View.VISIBLE);
        tvUselessPrices.setText("¥ "+ NumberUtils.roundDouble(item.getPrice()));
        // The quantity appears twice: as "X n" above and as a bare number here. The empty-string
        // concatenation turns the number into text for setText.
        helper.setText(R.id.tv_item_num, item.getAmount()+"");
        ImageView ivGoodsIcon = helper.getView(R.id.iv_goods_icon);
        ImagLoader.loadImg(mContext,item.getItemImg(), ivGoodsIcon);
        LinearLayout llEdit = helper.getView(R.id.ll_edit);
        LinearLayout llNoEdit = helper.getView(R.id.ll_no_edit);

        TextView tvMinBuyAmount = helper.getView(R.id.tv_min_buy_amount);
        tvMinBuyAmount.setVisibility(View.GONE);
        TextView tvPrices = helper.getView(R.id.tv_prices);
        tvPrices.setVisibility(View.GONE);
        //可编辑不可编辑标记
        helper.setVisible(R.id.tv_buy_amount, true);
        llEdit.setVisibility(View.GONE);
        llNoEdit.setVisibility(View.VISIBLE);

    }
}
