/*
 * Renders one row per VIP card fee payment: the bought item, the paid total after a ¥ sign, the
 * pay time, the payment method, the order number and an invoice button. The button label depends
 * on whether an invoice was already created, and taps on it are passed back to the hosting screen
 * rather than handled here.
 */
package taldalor.com.xmen_android_customer.adapter.vip;

import android.content.Context;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.vipcard.CardFeeHistoryBean;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VipFeeHistoryAdapter extends BaseQuickAdapter<CardFeeHistoryBean, BaseViewHolder> {
    private Context mContext;

    /**
     * Formats to year-month-day hour:minute with no seconds; one instance is shared by all rows
     * this adapter binds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public VipFeeHistoryAdapter(Context context, List<CardFeeHistoryBean> data) {
        super(R.layout.item_vip_fee_history, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardFeeHistoryBean item) {
        if (item.getFeeRuleType() != null && item.getFeeRuleType() != 0 && item.getFeeRuleType() != 1) {
            item.getFeeRuleType();
        }

        helper.setText(R.id.tv_item_name, item.getBuyContent());
        helper.setText(R.id.tv_money,"¥ "+ NumberUtils.formatPrice(item.getTotalPaymentFee()));
        // The pay time is passed to the Date(long) constructor, so it is read as epoch
        // milliseconds.
        Date date = new Date(item.getPayTime());
        helper.setText(R.id.tv_valid_time,dateFormat.format(date));
        helper.setText(R.id.tv_buy_time,dateFormat.format(date));
        helper.setText(R.id.tv_pay_way,item.getPayWay());
        // Concatenating an empty string turns the order number into text before it is shown.
        helper.setText(R.id.tv_order_no,item.getOrderNo()+"");

        // A creation flag of 0 shows the request-invoice label; any other value shows the
        // view-invoice label.
        if(item.getInvoiceBizCreation()==0){
            helper.setText(R.id.tv_invoice,"索取发票");
        }else {
            helper.setText(R.id.tv_invoice,"查看发票");
        }

        // Registering the child click lets the host handle invoice taps through BaseQuickAdapter's
        // item-child click listener, reading the row's label state from its own data.
        helper.addOnClickListener(R.id.tv_invoice);
    }
}
