/*
 * Cancelable, dimmed loading dialog containing only a progress spinner. The constructor replaces
 * the spinner's indeterminate drawable with the app's red circle. show and dismiss delegate to the
 * wrapped BaseDialog.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.widget.ProgressBar;

import taldalor.com.xmen_android_customer.R;

/**
 * Description: loading
 */

public class LoadingDialog  extends CommonBaseDialog {
    private BaseDialog mLoadingDialog;

    private ProgressBar mProgressBar;

    public LoadingDialog(Context context) {
        mLoadingDialog = new BaseDialog.Build(context, R.style.dim_dialog)
                .contentViewId(R.layout.dialog_loading)
                .isCancelable(true)
                .create();
        mProgressBar = mLoadingDialog.findViewById(R.id.progressBar2);
        // The drawable is taken from the passed context's resources, so it follows that context's
        // configuration.
        mProgressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress_circle_red));

    }

    @Override
    public void show() {
        mLoadingDialog.show();
    }

    @Override
    public void dismiss() {
        mLoadingDialog.dismiss();
    }
}
