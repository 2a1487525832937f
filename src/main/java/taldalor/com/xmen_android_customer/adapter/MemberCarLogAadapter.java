/*
 * Shows a member card's operation log, one OptListBean per row: the operation type name, the
 * creation time formatted by DataFormatUtils.getYMDHMS, and the remark text, all in
 * item_member_card_log.
 */
package taldalor.com.xmen_android_customer.adapter;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.card.OptListBean;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberCarLogAadapter extends BaseQuickAdapter<OptListBean,BaseViewHolder> {

    /**
     * No Context is kept, because each field is bound as plain text.
     */
    public MemberCarLogAadapter(List<OptListBean> data) {
        super(R.layout.item_member_card_log, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OptListBean item) {

        helper.setText(R.id.tv_log_type,item.getOptTypeName());
        helper.setText(R.id.tv_log_time,DataFormatUtils.getYMDHMS(item.getCreateTime()));
        helper.setText(R.id.tv_log_content,item.getRemark());
    }
}
