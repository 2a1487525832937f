/*
 * Cancelable dialog shown after a free membership is claimed. Its only control is a close icon,
 * which the constructor wires to dismiss, so a caller can show it with no further setup.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.dialoginterface.DialogFreeVipClickListener;

/**
 * Description: 领取成功做会员弹窗
 */

public class FreeReceiveSuccefulVipDialog extends CommonBaseDialog {

    private BaseDialog mFreeReceiveDialog;
    //关闭
    private ImageView mIvClose;

    private Context mContext;

    private DialogFreeVipClickListener clickListener;


    public FreeReceiveSuccefulVipDialog(Context context) {
        mFreeReceiveDialog = new BaseDialog.Build(context, R.style.dialog)
                .contentViewId(R.layout.dialog_receive_vip_succeful)
                .isCancelable(true)
                .create();
        mIvClose = mFreeReceiveDialog.findViewById(R.id.iv_close);
        // setClickListener takes no listener; calling it again only re-attaches the same dismiss
        // action.
        setClickListener();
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
    public void setClickListener() {
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
