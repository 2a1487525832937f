/*
 * Renders one row per month of withdrawals: the month from getYM, the month's total, and a nested
 * list of that month's withdrawal records shown by WdLogHistoryAdapter. Each bind copies the
 * month's records into a new list and builds a fresh inner adapter over it. A reused row therefore
 * shows only the records of the month it is currently bound to.
 */
package taldalor.com.xmen_android_customer.adapter.wallet;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.wallet.WalletWithdrawalRecordBean;
import taldalor.com.xmen_android_customer.data.mine.wallet.WithdrawListBean;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class WithDrawHistoryAdapter extends BaseQuickAdapter<WithdrawListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Holds only the inner adapter built by the latest convert call; the adapters of earlier bound
     * rows are not kept here.
     */
    private WdLogHistoryAdapter mAdapterLog;

    public WithDrawHistoryAdapter(Context context, List<WithdrawListBean> data) {
        super(R.layout.item_activity_with_draw_log, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawListBean item) {
        RecyclerView rvLogDraw = helper.getView(R.id.rv_log_draw);
        helper.setText(R.id.tv_data_draw, DataFormatUtils.getYM(item.getDate()));
        helper.setText(R.id.tv_money_draw, "合计 :  ¥"+ NumberUtils.roundDouble(item.getTotal()));

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Copying into a new list means a null or empty record list still gives the inner adapter
        // an empty, non-null list, and it never shares the bean's own list.
        List<WalletWithdrawalRecordBean> temp = new ArrayList<>();
        if (item.getWalletWithdrawalRecordList() != null&&item.getWalletWithdrawalRecordList().size()!=0) {
            temp.addAll(item.getWalletWithdrawalRecordList());
        }
        // A new inner adapter is built on every bind, so a reused row never shows the records of
        // the month it displayed before.
        mAdapterLog = new WdLogHistoryAdapter(mContext, temp);
        rvLogDraw.setLayoutManager(manager);
        rvLogDraw.setAdapter(mAdapterLog);
    }
}
