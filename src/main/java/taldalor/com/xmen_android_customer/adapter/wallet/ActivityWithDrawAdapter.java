/*
 * Renders one row per date group of wallet records: the formatted date, the group total, and a
 * nested vertical list of the group's entries. Each bind builds a fresh ActivityWdLogAdapter over
 * that group's record list and attaches it to the row's inner RecyclerView. As a result, a reused
 * row always shows the entries of the group it is currently bound to.
 */
package taldalor.com.xmen_android_customer.adapter.wallet;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.wallet.WalletRecordBean;
import taldalor.com.xmen_android_customer.data.mine.wallet.WalletRecordListBean;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActivityWithDrawAdapter extends BaseQuickAdapter<WalletRecordListBean, BaseViewHolder> {
    private Context mContext;

    public ActivityWithDrawAdapter(Context context, List<WalletRecordListBean> data) {
        super(R.layout.item_activity_with_draw, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletRecordListBean item) {
        RecyclerView rvLog = helper.getView(R.id.rv_log);
        helper.setText(R.id.tv_data, DataFormatUtils.getYMD(item.getDate()));
        helper.setText(R.id.tv_money, "合计 : ¥ "+NumberUtils.roundDouble(item.getTotal()));

        // A new layout manager is made on each bind because a LinearLayoutManager can be attached
        // to only one RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvLog.setLayoutManager(manager);

        // The group's list is handed to the inner adapter as is, not copied, so both refer to the
        // same list.
        List<WalletRecordBean> walletRecordBeans= item.getWalletRecordList();
        ActivityWdLogAdapter adapter = new ActivityWdLogAdapter(mContext,walletRecordBeans);
        // Auto-measure lets the inner list size itself to its items, so the entries show in full
        // inside the outer row.
        manager.setAutoMeasureEnabled(true);
        rvLog.setLayoutManager(manager);
        rvLog.setAdapter(adapter);
    }
}
