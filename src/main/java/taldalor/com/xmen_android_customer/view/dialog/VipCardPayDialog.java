/*
 * Full-width bottom sheet built on BaseDialog, with a pay-method label and a pay button; show and
 * dismiss go to the inner dialog. Clicks do nothing until setVipCardPayDialogListener is called.
 * Calling it again replaces both handlers, and the listener receives the clicked view.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.dialoginterface.VipCardPayDialogCikckListener;

/**
 * 会员卡支付：显示当前支付方式，可切换支付方式或去支付
 */
public class VipCardPayDialog extends CommonBaseDialog {

    private BaseDialog mVipCardPayDialog;
    /*** 支付方式*/
    private TextView mTvPayWay;
    /*** 去支付*/
    private TextView mTvPay;

    public VipCardPayDialog(Context context) {
        // widthPercent 1 gives the full screen width, and the back key or an outside tap closes
        // the dialog.
        mVipCardPayDialog = new BaseDialog.Build(context, R.style.dialog)
                .contentViewId(R.layout.dialog_vip_card_pay)
                .widthPercent(1)
                .isBottom(true)
                .isCancelable(true)
                .create();
        mTvPayWay = mVipCardPayDialog.findViewById(R.id.tv_pay_way);
        mTvPay = mVipCardPayDialog.findViewById(R.id.tv_pay);
    }

    @Override
    public void show() {
        mVipCardPayDialog.show();
    }

    @Override
    public void dismiss() {
        mVipCardPayDialog.dismiss();
    }

    public void setPayWay(String payWay) {
        // Only updates the label text; the click handlers are left untouched.
        mTvPayWay.setText(payWay);
    }

    public void setVipCardPayDialogListener(final VipCardPayDialogCikckListener listener) {
        mTvPayWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.changePayWay(v);
            }
        });
        mTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.pay(v);
            }
        });
    }
}
