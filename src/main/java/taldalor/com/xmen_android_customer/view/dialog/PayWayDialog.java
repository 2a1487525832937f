/*
 * Bottom sheet for choosing between WeChat Pay and Alipay and confirming payment. setClickListener
 * wires the two option rows and the confirm button. Each row notifies the listener and toggles the
 * two check-mark icons, so after a tap only the chosen row's mark is visible. The dialog keeps no
 * record of the chosen method, so the listener must remember it from wechatPay or aliPay before
 * payClick arrives.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.dialoginterface.PayDialogClickListener;

/**
 * Description: 选择支付方式
 */

public class PayWayDialog extends CommonBaseDialog {

    private Context mContext;
    //主弹窗
    public BaseDialog mPayWayDialog;

    //微信支付布局
    private LinearLayout mLlWechatPay;
    //支付宝布局
    private LinearLayout mLlAliPay;
    //微信选中状态
    private ImageView mIvWechat;
    //支付宝选中状态
    private ImageView mIvAliPay;
    //确认支付
    private TextView mTvPaySure;

    private PayDialogClickListener clickListener;

    public PayWayDialog(Context context) {

        this.mContext = context;
        mPayWayDialog = new BaseDialog.Build(context, R.style.dialog)
                .contentViewId(R.layout.dialog_pay_way)
                .isBottom(true)
                .create();

        // All of these lookups depend on mPayWayDialog having been created by the builder call
        // above.
        mLlWechatPay = mPayWayDialog.findViewById(R.id.ll_wechat_pay);
        mLlAliPay = mPayWayDialog.findViewById(R.id.ll_ali_pay);
        mIvWechat = mPayWayDialog.findViewById(R.id.iv_select_wechat);
        mIvAliPay = mPayWayDialog.findViewById(R.id.iv_select_ali);
        mTvPaySure = mPayWayDialog.findViewById(R.id.tv_pay_sure);
    }

    @Override
    public void show() {
        mPayWayDialog.show();
    }

    @Override
    public void dismiss() {
        mPayWayDialog.dismiss();
    }

    /**
     * 弹窗点击事件
     *
     * @param clickListener
     */
    public void setClickListener(final PayDialogClickListener clickListener) {
        // Tapping the row that is already selected calls wechatPay again; repeated selections are
        // not filtered out.
        mLlWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.wechatPay(v);
                mIvWechat.setVisibility(View.VISIBLE);
                mIvAliPay.setVisibility(View.GONE);
            }
        });
        // This mirrors the WeChat row: the listener is told first, then only the Alipay mark is
        // left visible.
        mLlAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.aliPay(v);
                mIvWechat.setVisibility(View.GONE);
                mIvAliPay.setVisibility(View.VISIBLE);
            }
        });

        // Confirm passes only the view; it neither dismisses the dialog nor reports which method
        // is selected.
        mTvPaySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.payClick(v);
            }
        });
    }
}
