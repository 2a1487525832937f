/*
 * Draws one step of a vertical level ladder per LevelBean. Each step has a connector segment above
 * and below, the level name, an upgrade cost and an icon. The type value, 0 reached, 1 next or 2
 * upcoming, sets the text color and size, the icon and the segment colors. Row position decides
 * which segments are hidden at the two ends.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.card.LevelBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 卡等级adapter
 */
public class CardLevelAdapter extends BaseQuickAdapter<LevelBean, BaseViewHolder> {

    /**
     * Used to resolve colors and drawables for each step.
     */
    private Context mContext;

    public CardLevelAdapter(Context mContext,List<LevelBean> data) {
        super(R.layout.item_card_level, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, LevelBean item) {
        View viewone = holder.getView(R.id.view_one);//上线段
        View viewtwo = holder.getView(R.id.view_two);//下线段
        TextView tvLevel = holder.getView(R.id.tv_level);//等级
        TextView tvUsed = holder.getView(R.id.tv_used);//升级消耗
        ImageView ivLevel = holder.getView(R.id.iv_level);//等级图标

        // A zero cost hides the label, but its text is still set below, for example "-0".
        if (item.getConsumptionQuantity() == 0) {
            tvUsed.setVisibility(View.GONE);
        } else {
            tvUsed.setVisibility(View.VISIBLE);
        }
        tvUsed.setText("-" + item.getConsumptionQuantity());
        //最上面那一项
        if (holder.getPosition() == 0) {
            viewone.setVisibility(View.GONE);
            viewtwo.setVisibility(View.VISIBLE);
        } else if (holder.getPosition() == 4) {//最下面那一项
            viewtwo.setVisibility(View.GONE);
            viewone.setVisibility(View.VISIBLE);
        } else {
            viewone.setVisibility(View.VISIBLE);
            viewtwo.setVisibility(View.VISIBLE);
        }
        tvLevel.setText(item.getLevelName());
        // Only the next level (type 1) shows its cost in the main text color; all others use the
        // light color.
        if(item.getType()==1){
            tvUsed.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }else {
            tvUsed.setTextColor(mContext.getResources().getColor(R.color.text_light_color));
        }
        // Segment colors trace progress: type 0 has both segments in the theme color, type 1 has
        // theme above and grey below so the line stops at this step, and type 2 has both grey. A
        // type outside 0 to 2 sets none of these.
        switch (item.getType()) {
            case 0://已达成
                tvLevel.setTextColor(mContext.getResources().getColor(R.color.text_color));
                tvLevel.setTextSize(12);
                ivLevel.setImageDrawable(mContext.getResources().getDrawable(R.drawable.vip_level_up_icon));
                viewone.setBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
                viewtwo.setBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
                break;
            case 1://下一级
                tvLevel.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tvLevel.setTextSize(15);
                ivLevel.setImageDrawable(mContext.getResources().getDrawable(R.drawable.vip_level_next_icon));
                viewone.setBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
                viewtwo.setBackgroundColor(mContext.getResources().getColor(R.color.grey_color));
                break;
            case 2://即将到达
                tvLevel.setTextColor(mContext.getResources().getColor(R.color.text_color));
                tvLevel.setTextSize(15);
                ivLevel.setImageDrawable(mContext.getResources().getDrawable(R.drawable.vip_level_will_icon));
                viewone.setBackgroundColor(mContext.getResources().getColor(R.color.grey_color));
                viewtwo.setBackgroundColor(mContext.getResources().getColor(R.color.grey_color));
                break;
        }
    }
}
