/*
 * Full-width, non-cancelable dialog for typing an order remark. The constructor inflates the
 * layout and looks up the confirm, cancel, close and text views. The buttons do nothing until
 * setRemarkClickListener wires them. setRemark pre-fills the text field.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.dialoginterface.EditRemarkClickListener;

/**
 * Description: 订单备注弹窗
 */

public class EditOrderRemarkDialog extends CommonBaseDialog {

    private BaseDialog mRemakDialog;
    //取消
    public TextView mCancel;
    //确定
    public TextView mSure;

    private Context mContenxt;

    public ImageView mIvDelete;
    public EditText mEtRemark;

    public TextView mContent;

    public EditOrderRemarkDialog(final Context context) {
        // A width fraction of 1f asks the builder for the full screen width.
        mRemakDialog = new BaseDialog.Build(context, R.style.dialog)
                .contentViewId(R.layout.dialog_edit_remark)
                .widthPercent(1f)
                .isCancelable(false)
                .create();
        mCancel = mRemakDialog.findViewById(R.id.tv_cancle);
        mSure = mRemakDialog.findViewById(R.id.tv_confirm);
        mIvDelete = mRemakDialog.findViewById(R.id.iv_delete);
        mEtRemark = mRemakDialog.findViewById(R.id.et_remark);
    }

    //弹窗事件监听
    public void setRemarkClickListener(final EditRemarkClickListener listener){
        // Each call replaces all three handlers with ones bound to the new listener.
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mEtRemark.getText().toString();
                // An empty remark closes the dialog without calling clickSure, so the listener
                // only receives non-empty text. After a non-empty remark the dialog stays open,
                // and closing it is up to the listener.
                if(TextUtils.isEmpty(s)){
                    dismiss();
                }else {
                    listener.clickSure(v,s);
                }

            }
        });
        // The close icon and the cancel button both just dismiss; neither one notifies the
        // listener.
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        mRemakDialog.show();
    }

    public void dismiss() {
        mRemakDialog.dismiss();
    }

    public void setRemark(String string){
        // This overwrites whatever the field holds. Passing an empty string leaves the field
        // blank, so confirming would then only dismiss.
        mEtRemark.setText(string);
    }
}
