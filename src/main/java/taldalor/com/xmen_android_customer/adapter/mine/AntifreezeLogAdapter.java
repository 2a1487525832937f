/*
 * Binds antifreeze log entries to rows that show staff name, date and content, and hides the date
 * view when the entry's creation time is zero.
 */
package taldalor.com.xmen_android_customer.adapter.mine;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.antifreeze.AntifreezeLogBean;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AntifreezeLogAdapter extends BaseQuickAdapter<AntifreezeLogBean, BaseViewHolder> {

    public AntifreezeLogAdapter(List<AntifreezeLogBean> data) {
        super(R.layout.item_antifreeze_log, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AntifreezeLogBean item) {
        holder.setText(R.id.tv_staff,item.getStaffName());
        // A zero time hides the date. Both branches are needed because holders are recycled, so a
        // row hidden for an earlier entry must be shown again.
        if (item.getCreateTime() == 0) {
            holder.setVisible(R.id.tv_time,false);
        } else {
            holder.setVisible(R.id.tv_time,true);
        }
        // The text is set even when the time is zero, but the view stays invisible then.
        holder.setText(R.id.tv_time,DataFormatUtils.getYMD(item.getCreateTime()));
        holder.setText(R.id.tv_content,item.getContent());
    }
}
