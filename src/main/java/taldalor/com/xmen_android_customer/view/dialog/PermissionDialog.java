/*
 * Wraps a BaseDialog built from the permission-request layout with the action-sheet style, and
 * passes taps on its confirm and cancel text views to a DialogDoubleClickListener. show and
 * dismiss go straight to the wrapped dialog. The buttons respond only after setButtonClick has
 * been called.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.dialoginterface.DialogDoubleClickListener;

/**
 * 权限说明弹框
 */
public class PermissionDialog extends CommonBaseDialog{

    public BaseDialog mPermissionDialog;

    private TextView mSureClick;

    private TextView mCancelClik;

    public PermissionDialog(Context context) {
        // Built as cancelable, unlike the store amount and tips dialogs.
        mPermissionDialog = new BaseDialog.Build(context, R.style.ActionSheetDialogStyle)
                .contentViewId(R.layout.dialog_request_permission)
                .isCancelable(true)
                .create();

        mSureClick = mPermissionDialog.findViewById(R.id.tv_sure);
        mCancelClik = mPermissionDialog.findViewById(R.id.tv_cancel);
    }

    @Override
    public void show() {
        mPermissionDialog.show();
    }

    @Override
    public void dismiss() {
        mPermissionDialog.dismiss();
    }

    /**
     * Each call replaces both click handlers. The listener's sureClick or cancleClick receives the
     * tapped view. Neither handler dismisses the dialog, so the listener has to call dismiss if
     * the dialog should close.
     */
    public void setButtonClick(DialogDoubleClickListener doubleClickListener) {


        mSureClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doubleClickListener.sureClick(view);
            }
        });

        mCancelClik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doubleClickListener.cancleClick(view);
            }
        });
    }
}
