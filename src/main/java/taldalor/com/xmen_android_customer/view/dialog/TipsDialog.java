/*
 * Shows a two-button confirmation with a title, content, a close icon and a divider, in a
 * non-cancelable BaseDialog. The content text comes from the constructor and can be replaced with
 * setContent, and the button labels and colors can be changed. setClickListener wires all three
 * tap targets: the close icon dismisses the dialog itself, while cancel and confirm go to the
 * TipClickListener. Because the dialog is not cancelable, these views are the only way to close it
 * apart from calling dismiss, and none of them respond until setClickListener is called.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.dialoginterface.TipClickListener;

public class TipsDialog extends CommonBaseDialog{

    public BaseDialog mTipsDialog;

    private Context mContenxt;

    /**
     * 标题
     */
    private TextView mTvTitle;
    /**
     * 内容
     */
    public TextView mContent;

    /**
     * 左侧按钮
     */
    public TextView mCancel;
    /**
     * 右侧按钮
     */
    public TextView mSure;
    /**
     * 删除标志
     */
    public ImageView mIvDelete;
    /*** button的分隔线*/
    private View mView;

    public TipsDialog(Context context,String content) {
        mTipsDialog = new BaseDialog.Build(context, R.style.dialog)
                .contentViewId(R.layout.dialog_tip)
                .isCancelable(false)
                .create();

        mContenxt = context;

        mTvTitle = mTipsDialog.findViewById(R.id.tv_title);
        mContent = mTipsDialog.findViewById(R.id.tv_content);
        mCancel = mTipsDialog.findViewById(R.id.tv_cancle);
        mSure = mTipsDialog.findViewById(R.id.tv_confirm);
        mIvDelete = mTipsDialog.findViewById(R.id.iv_delete);
        mView = mTipsDialog.findViewById(R.id.v_line);
        // Hidden from the start, so setLeftVisibility hiding it again changes nothing for the
        // divider.
        mView.setVisibility(View.GONE);

        mContent.setText(content);
    }


    @Override
    public void show() {
        mTipsDialog.show();
    }

    @Override
    public void dismiss() {
        mTipsDialog.dismiss();
    }

    public void setClickListener(TipClickListener mClickListener) {
        // The close icon dismisses the dialog without notifying the listener.
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.clickCancel(view);
            }
        });

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.clickSure(view);
            }
        });
    }

    public void setContent(String content){
        mContent.setText(content);
    }

    public void setLeftButton(String company) {
        mCancel.setText(company);
    }

    /**
     * Takes a color resource id, not a color value. The id is resolved through the context's
     * resources.
     */
    public void setLeftColor(int color){
        mCancel.setTextColor(mContenxt.getResources().getColor(color));
    }

    public void setRightColor(int color){
        mSure.setTextColor(mContenxt.getResources().getColor(color));
    }

    public void setRightButton(String s){
        mSure.setText(s);
    }

    /**单独一个按钮的样式*/
    public void setLeftVisibility(){
        // Leaves only the confirm button visible. None of the shown setters bring the cancel
        // button back.
        mView.setVisibility(View.GONE);
        mCancel.setVisibility(View.GONE);
    }
}
