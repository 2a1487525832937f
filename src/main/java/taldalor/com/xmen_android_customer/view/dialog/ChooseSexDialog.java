/*
 * Offers male and female options in a bottom dialog and highlights the chosen one in the theme
 * color, while the other option takes the normal text color. setSex sets the highlight from a
 * stored value. A tap both moves the highlight and reports the choice to a
 * DialogChooseSexClickListener. Taps do nothing until setClickListener is called, and nothing in
 * this class dismisses the dialog on a choice.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.dialoginterface.DialogChooseSexClickListener;

/**
 * 选择性别的dialog
 */

public class ChooseSexDialog extends CommonBaseDialog {

    private BaseDialog mChooseBaseDialog;
    private TextView mTvMan;
    private TextView mTvFemale;
    private Context mContext;
    private DialogChooseSexClickListener chooseSexClickListener;

    public ChooseSexDialog(Context context) {
        mContext = context;
        mChooseBaseDialog = new BaseDialog.Build(mContext,R.style.dialog)
                .contentViewId(R.layout.dialog_choose_sex)
                .isBottom(true)
                .create();
        mTvMan = mChooseBaseDialog.findViewById(R.id.tv_man);
        mTvFemale = mChooseBaseDialog.findViewById(R.id.tv_female);
    }

    @Override
    public void show() {
        mChooseBaseDialog.show();
    }

    @Override
    public void dismiss() {
        mChooseBaseDialog.dismiss();
    }

    /**
     * The given listener must be non-null, since each tap calls it after recoloring.
     */
    public void setClickListener(final DialogChooseSexClickListener clickListener){
        mTvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options are recolored before the callback, so the new highlight is already
                // in place when the listener runs.
                mTvMan.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                mTvFemale.setTextColor(mContext.getResources().getColor(R.color.text_color));
                clickListener.chooseManClick(v);
            }
        });

        mTvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvFemale.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                mTvMan.setTextColor(mContext.getResources().getColor(R.color.text_color));
                clickListener.chooseFemale(v);
            }
        });
    }

    /**
     * A value of 0 highlights female, and any other value, including negatives, highlights male.
     * Example: setSex(1) puts the man option in the theme color. This method only recolors the
     * options and does not call the listener.
     */
    public void setSex(int sex) {
        if (sex == 0) {
            mTvFemale.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            mTvMan.setTextColor(mContext.getResources().getColor(R.color.text_color));
        } else {
            mTvMan.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            mTvFemale.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
    }
}
