/*
 * Renders one activity commission entry per row: the record's date followed by an
 * activity-commission label, and the rounded royalty amount after "+¥". ActivityWithDrawAdapter
 * builds one of these for each date group.
 */
package taldalor.com.xmen_android_customer.adapter.wallet;

import android.content.Context;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.wallet.WalletRecordBean;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActivityWdLogAdapter extends BaseQuickAdapter<WalletRecordBean, BaseViewHolder> {
    private Context mContext;

    public ActivityWdLogAdapter(Context context, List<WalletRecordBean> data) {
        super(R.layout.item_activity_log, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletRecordBean item) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse this row's views for
        // another position.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_time, item.getDate()+"  活动提成");
        helper.setText(R.id.tv_money, "+¥ "+ NumberUtils.roundDouble(item.getRoyaltyAmount()));
    }
}
