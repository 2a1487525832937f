/*
 * Shows a full-width bottom action sheet with three tappable rows: set default, delete and cancel.
 * Each tap goes to a DialogCarOpratingListener. The constructor builds the BaseDialog and looks up
 * the three views once, and show and dismiss hand off to it. Taps do nothing until
 * setClickListener is called. Even cancel does not close the sheet here, so closing is left to the
 * listener.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.dialoginterface.DialogCarOpratingListener;

/**
 * Describe: 车辆管理页面的Dialog
 */
public class CarOperatingDialog extends CommonBaseDialog{
    private BaseDialog mCarOperatingDialog;
    private LinearLayout mLlDefault;
    private LinearLayout mLlDelete;
    private TextView mTvCancel;
    public CarOperatingDialog(Context context){
        mCarOperatingDialog = new BaseDialog.Build(context, R.style.ActionSheetDialogStyle)
                .contentViewId(R.layout.dialog_car_operating)
                .isBottom(true)
                .widthPercent(1)
                .create();
        mLlDefault = mCarOperatingDialog.findViewById(R.id.ll_set_default);
        mLlDelete = mCarOperatingDialog.findViewById(R.id.ll_delete);
        mTvCancel = mCarOperatingDialog.findViewById(R.id.tv_cancel);
    }

    @Override
    public void show() {
        mCarOperatingDialog.show();
    }

    @Override
    public void dismiss() {
        mCarOperatingDialog.dismiss();
    }

    /**
     * Each call replaces the listeners from an earlier call. The given listener must be non-null,
     * because every tap calls it directly.
     */
    public void setClickListener(final DialogCarOpratingListener listener){

        mLlDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setDefault(v);
            }
        });

        mLlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setDelete(v);
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setCancel(v);
            }
        });
    }
}
