/*
 * Shows a single-button tip in a cancelable BaseDialog at 80% width. Title and content text are
 * set through setTitle and setContent. A tap on the confirm view is passed to the
 * OneButtonClickListener from setClickListener.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.dialoginterface.OneButtonClickListener;

public class TipOneButtonDialog extends CommonBaseDialog{
    private BaseDialog mTipOneDialog;

    private Context mContext;

    private String mContent;

    private TextView mTvTitle;

    private TextView mTvContent;

    private TextView mTvSure;

    private OneButtonClickListener clickListener;

    public TipOneButtonDialog(Context context,String content) {
        this.mContext=context;
        this.mContent=content;

        mTipOneDialog = new BaseDialog.Build(context, R.style.dialog)
                .contentViewId(R.layout.dialog_tip_one)
                .isCancelable(true)
                .widthPercent(0.8f)
                .create();

        mTvTitle = mTipOneDialog.findViewById(R.id.tv_title);
        mTvContent = mTipOneDialog.findViewById(R.id.tv_content);
        mTvSure = mTipOneDialog.findViewById(R.id.tv_confirm);

        // The handler reads clickListener at tap time, so setClickListener may be called after
        // construction but must be called before the user taps.
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.buttonClickListener(view);
            }
        });
    }

    @Override
    public void show() {
        mTipOneDialog.show();
    }

    @Override
    public void dismiss() {
        mTipOneDialog.dismiss();
    }

    /**
     * Both text setters can be called before or after show, since they write the text views found
     * at construction.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setClickListener(OneButtonClickListener listener) {
        clickListener = listener;
    }
}
