/*
 * Cancelable notice dialog with a single acknowledge button, shown with the action-sheet style.
 * The button does nothing until setKnowClickListenenr supplies a callback. It also does not
 * dismiss the dialog, so the callback must close it if needed.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.dialoginterface.DialogOneClickListener;

/**
 * Description: 拒绝之后不再提示取消
 */

public class NeverTipsPermissionDialog extends CommonBaseDialog {
    public BaseDialog mNeverTipsDialog;
    public TextView mTvKnow;

    public NeverTipsPermissionDialog(Context context) {
        mNeverTipsDialog = new BaseDialog.Build(context,R.style.ActionSheetDialogStyle)
                .contentViewId(R.layout.dialog_never_tips_dialog)
                .isCancelable(true)
                .create();
        mTvKnow = mNeverTipsDialog.findViewById(R.id.tv_know);
    }

    @Override
    public void show() {
        mNeverTipsDialog.show();
    }

    @Override
    public void dismiss() {
        mNeverTipsDialog.dismiss();
    }

    public void setKnowClickListenenr(final DialogOneClickListener clickListenenr){
        // Each call replaces the previous handler with one bound to the new callback.
        mTvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenenr.clickListener(v);
            }
        });
    }
}
