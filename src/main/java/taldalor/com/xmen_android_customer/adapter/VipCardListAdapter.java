/*
 * Binds the user's cards, drawing one of two looks on the same row layout. cardType 0 is a general
 * membership card with the car number and grade-based discount lines. cardType 1 is an in-store
 * card with the card number, store name, balance and remaining usage counts. Highlighted parts of
 * the offer lines are coloured with golden ForegroundColorSpans at fixed character offsets. The
 * grasp icon is registered as a child click for the owning screen.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.CardAndOrderVOListBean;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipCardListAdapter extends BaseQuickAdapter<CardAndOrderVOListBean, BaseViewHolder> {

    private Context mContext;

    public VipCardListAdapter(Context context, List<CardAndOrderVOListBean> data) {
        super(R.layout.item_vip_card, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardAndOrderVOListBean item) {
        RelativeLayout rl_card=helper.getView(R.id.rl_card);
        TextView tv_car_no=helper.getView(R.id.tv_car_no);
        TextView tv_offer_one=helper.getView(R.id.tv_offer_one);
        TextView tv_offer_two=helper.getView(R.id.tv_offer_two);
        TextView tv_card_type=helper.getView(R.id.tv_card_type);
        TextView tv_store_name=helper.getView(R.id.tv_store_name);

        // The card name is set before the branch because grade 3 replaces it with the diamond
        // title.
        tv_card_type.setText(item.getCardName());

        ImageView iv_grasp_card=helper.getView(R.id.iv_grasp_card);
        helper.addOnClickListener(R.id.iv_grasp_card);

        // A cardType other than 0 or 1 gets only the card name and click registration; the rest of
        // the row keeps its recycled content.
        if(item.getCardType()==0){//通用会员卡
            rl_card.setBackgroundResource(R.drawable.iv_membercard_bg);
            tv_car_no.setText(item.getCarNo());
            iv_grasp_card.setImageResource(R.drawable.icon_grasp_card);

            // This default discount text covers grade 0 and any unlisted grade. Grade 3 changes
            // only the title and keeps this default text.
            String s_offer="1.狼头润滑油8.5折";
            switch (item.getGrade()) {
                case 1://银卡
                    s_offer="1.狼头润滑油7.5折";
                    break;
                case 2://金卡
                    s_offer="1.狼头润滑油6.5折";
                    break;
                case 3://钻卡
                    tv_card_type.setText("超人·钻石监督卡");
                    break;

            }
            String t_offer_one=mContext.getResources().getString(R.string.card_count_one);
            SpannableString ss_offer = new SpannableString(s_offer);
            ForegroundColorSpan span_offer_one = new ForegroundColorSpan(mContext.getResources().getColor(R.color.golden));//金色
            // Offset 7 is where the discount figure begins in each of these strings, so the span
            // colours from the figure to the end. For example, "1.狼头润滑油7.5折" gets "7.5折" coloured.
            ss_offer.setSpan(span_offer_one, 7, ss_offer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_offer_one.setText(ss_offer);
            // The ranges 2–5 and 10–12 are fixed positions in the card_count_two string. Editing
            // that text means moving these ranges, and the string must be at least 12 characters
            // long.
            t_offer_one = mContext.getResources().getString(R.string.card_count_two);
            SpannableString ss_offer_one = new SpannableString(t_offer_one);
            ss_offer_one.setSpan(span_offer_one, 2, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span_offer_two = new ForegroundColorSpan(mContext.getResources().getColor(R.color.golden));//金色
            ss_offer_one.setSpan(span_offer_two, 10, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_offer_two.setText(ss_offer_one);
            // The store name is hidden for general cards and shown for store cards, so recycled
            // rows always end up in the right state.
            tv_store_name.setVisibility(View.GONE);
        }else if(item.getCardType()==1){//店内优惠卡



            rl_card.setBackgroundResource(R.drawable.iv_storecard_bg);
            tv_car_no.setText(item.getCardNo());
            iv_grasp_card.setImageResource(R.drawable.icon_grasp_store_card);
            tv_store_name.setVisibility(View.VISIBLE);
            tv_store_name.setText(item.getStoreName());

            // Offset 4 is the yen sign in "余额: ¥", so the span colours the sign and the rounded
            // balance.
            String t_offer="余额: ¥"+ NumberUtils.roundDouble(item.getBalance());
            SpannableString ss_offer = new SpannableString(t_offer);
            ForegroundColorSpan span_offer = new ForegroundColorSpan(mContext.getResources().getColor(R.color.golden));//金色
            ss_offer.setSpan(span_offer, 4, ss_offer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_offer_one.setText(ss_offer);


            //使用个数
            StringBuffer sb=new StringBuffer();
            if(item.getServiceAmount()!=0){
                sb.append("服务"+item.getServiceSurplus()+"/"
                        +item.getServiceAmount());
            }
            if(item.getGoodsAmount()!=0){
                if(item.getServiceAmount()!=0){
                    sb.append(" | ");
                }
                sb.append("商品"+item.getGoodsSurplus()+"/"
                        +item.getGoodsAmount());
            }
            if(item.getGiftAmount()!=0){
                // A separator is written only when an earlier category has already been appended.
                if(item.getServiceAmount()!=0 || item.getGoodsAmount()!=0){
                    sb.append(" | ");
                }
                sb.append("赠品"+item.getGiftSurplus()+"/"
                        +item.getGiftAmount());
            }

            tv_offer_two.setText(sb.toString());


        }



    }
}
