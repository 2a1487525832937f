/*
 * Cancelable dialog offering a free membership, with a claim button and a close icon. Unlike the
 * success dialog, its constructor wires nothing, so setClickListener must run before either
 * control responds. After that, claim goes to the caller's listener and close dismisses.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.dialoginterface.DialogFreeVipClickListener;

/**
 * Description: 免费领取vip
 */

public class FreeReceiveVipDialog extends CommonBaseDialog {

    private BaseDialog mFreeReceiveDialog;
    //领取按钮
    private TextView mTvReceive;
    //关闭
    private ImageView mIvClose;

    private Context mContext;

    private DialogFreeVipClickListener clickListener;


    public FreeReceiveVipDialog(Context context) {
        mFreeReceiveDialog = new BaseDialog.Build(context, R.style.dialog)
                .contentViewId(R.layout.dialog_receive_vip)
                .isCancelable(true)
                .create();
        mTvReceive = mFreeReceiveDialog.findViewById(R.id.tv_receive);
        mIvClose = mFreeReceiveDialog.findViewById(R.id.iv_close);
    }

    public void show() {
        mFreeReceiveDialog.show();
    }

    public void dismiss() {
        mFreeReceiveDialog.dismiss();
    }

    /**
     * 设置弹窗点击事件
     */
    public void setClickListener(final DialogFreeVipClickListener clickListener) {
        // The claim tap only notifies the listener; the dialog stays open unless the listener
        // dismisses it.
        mTvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.clickGetFreeListen(v);
            }
        });
        // Close dismisses the dialog without telling the listener.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
