/*
 * Action sheet anchored to the bottom, 95% of the screen width, offering take photo, choose photo
 * and cancel. The constructor only inflates the layout and looks up the three options.
 * setClickListener passes each tap to the matching method of the caller's listener. None of the
 * options dismisses the dialog, so closing it after a choice is up to the caller.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.dialoginterface.MakePhotoClickListener;

/**
 * Description: 拍照选择
 */

public class MakePictureDialog extends CommonBaseDialog {

    private Context mContext;

    private BaseDialog mPictureDialog;
    //拍照
    private TextView mTvTakePhoto;
    //上传照片
    private TextView mTvChoosePhoto;
    //取消
    private TextView mTvCancel;

    public MakePictureDialog(Context context) {
        mPictureDialog = new BaseDialog.Build(context, R.style.ActionSheetDialogStyle)
                .contentViewId(R.layout.dialog_take_photo)
                .isBottom(true)
                .widthPercent(0.95f)
                .create();
        mTvTakePhoto = mPictureDialog.findViewById(R.id.tv_camera);
        mTvChoosePhoto = mPictureDialog.findViewById(R.id.tv_images);
        mTvCancel = mPictureDialog.findViewById(R.id.tv_cancle);
    }

    public void show() {
        mPictureDialog.show();
    }

    public void dismiss() {
        mPictureDialog.dismiss();
    }

    /**
     * Each call replaces all three click handlers with ones bound to the new listener.
     */
    public void setClickListener(final MakePhotoClickListener makePhotoClickListener){
        mTvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makePhotoClickListener.clickTakePhoto(v);
            }
        });

        mTvChoosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makePhotoClickListener.clickChoosePhoto(v);
            }
        });

        // Cancel is passed to the listener rather than dismissing here, so the listener decides
        // whether to close.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makePhotoClickListener.clickCancel(v);
            }
        });
    }
}
