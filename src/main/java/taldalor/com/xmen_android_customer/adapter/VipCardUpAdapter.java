/*
 * Binds one row per car showing its membership grade and what upgrading to the next tier costs in
 * referrals. Grades -1 to 2 show the upgrade button labelled with the next tier. Grade 3 hides the
 * button and states that the highest level is reached. The button is registered as a child click,
 * so the owning screen runs the upgrade.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.card.VipCardUpBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipCardUpAdapter extends BaseQuickAdapter<VipCardUpBean, BaseViewHolder> {

    private Context mContext;

    public VipCardUpAdapter(Context context, List<VipCardUpBean> data) {
        super(R.layout.item_vip_card_up, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCardUpBean item) {
        helper.setText(R.id.tv_car_no,item.getCarNo());

        TextView tv_card_grade=helper.getView(R.id.tv_card_grade);
        TextView tv_up=helper.getView(R.id.tv_up);
        TextView tv_condition=helper.getView(R.id.tv_condition);

        // The button is registered on every row, including grade 3 rows, where it is hidden and
        // cannot be tapped.
        helper.addOnClickListener(R.id.tv_up);

        // A grade outside -1..3 matches no case and leaves the grade, button and condition texts
        // as a recycled row last set them.
        switch (item.getGrade()) {
            case -1://非会员
                tv_card_grade.setText("非会员");
                // Each upgradable case resets visibility to VISIBLE because a recycled row may
                // previously have been a grade 3 row with the button gone.
                tv_up.setVisibility(View.VISIBLE);
                tv_up.setText("升为365会员");
                tv_condition.setText("需消耗"+item.getUpgradeAmount()+"个推荐人数");
                break;
            case 0://365卡
                tv_card_grade.setText("超人·365卡");
                tv_up.setVisibility(View.VISIBLE);
                tv_up.setText("升为银卡");
                tv_condition.setText("需消耗"+item.getUpgradeAmount()+"个推荐人数");
                break;
            case 1://银卡
                tv_card_grade.setText("超人·银卡");
                tv_up.setVisibility(View.VISIBLE);
                tv_up.setText("升为金卡");
                tv_condition.setText("需消耗"+item.getUpgradeAmount()+"个推荐人数");
                break;
            case 2://金卡
                tv_card_grade.setText("超人·金卡");
                tv_up.setVisibility(View.VISIBLE);
                tv_up.setText("升为钻石监督卡");
                tv_condition.setText("需消耗"+item.getUpgradeAmount()+"个推荐人数");
                break;
            case 3://钻卡
                tv_card_grade.setText("超人·钻石监督卡");
                // The button text is left untouched here because the button is hidden.
                tv_up.setVisibility(View.GONE);
                tv_condition.setText("已是最高级别");
                break;

        }






    }
}
