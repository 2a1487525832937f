/*
 * Renders one withdrawal record per row: the date, a status label and color, the rounded amount,
 * the WeChat account name and the withdrawal method. The status and pay type arrive as integer
 * codes, and the branches in convert map each code to its text and color.
 */
package taldalor.com.xmen_android_customer.adapter.wallet;

import android.content.Context;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.wallet.WalletWithdrawalRecordBean;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WdLogHistoryAdapter extends BaseQuickAdapter<WalletWithdrawalRecordBean, BaseViewHolder> {
    private Context mContext;

    public WdLogHistoryAdapter(Context context, List<WalletWithdrawalRecordBean> data) {
        super(R.layout.item_with_draw_history, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletWithdrawalRecordBean item) {
        helper.setText(R.id.tv_date, item.getDate());
        TextView textView = helper.getView(R.id.tv_status);
        // Status 0 shows in-progress in orange and 1 shows success in grey. Any other code falls
        // back to in-progress in orange, so status 2, for example, looks the same as 0.
        int status = item.getStatus();
        switch (status) {
            case 0:
                textView.setText("提现中");
                textView.setTextColor(mContext.getResources().getColor(R.color.orange));
                break;
            case 1:
                textView.setText("提现成功");
                textView.setTextColor(mContext.getResources().getColor(R.color.grey_color));
                break;
            default:
                textView.setText("提现中");
                textView.setTextColor(mContext.getResources().getColor(R.color.orange));
                break;
        }
        helper.setText(R.id.tv_with_draw_money, "提现金额: ¥"+NumberUtils.roundDouble( item.getWithdrawalAmount()));
        helper.setText(R.id.tv_name, "提现微信: " + item.getWxName());
        // The same name text is set on both tv_name and tv_name_emoji.
        helper.setText(R.id.tv_name_emoji, "提现微信: " + item.getWxName());
        TextView textView1 = helper.getView(R.id.tv_way);
        // Pay type 0 is labeled as WeChat wallet; every other value shows the unknown label.
        if (item.getPayType() == 0) {
            textView1.setText("提现方式: 微信钱包");
        } else {
            textView1.setText("提现方式: 未知");
        }
    }
}
