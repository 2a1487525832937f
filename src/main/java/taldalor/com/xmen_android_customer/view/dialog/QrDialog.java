/*
 * Shows a QR code image in a BaseDialog built from the QR layout with the plain dialog style. The
 * caller supplies the bitmap through setBitmap and controls visibility through show and dismiss.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;

public class QrDialog extends CommonBaseDialog {
    private BaseDialog mQrDialog;
    /**
     * 二维码图片
     */
    private ImageView mIvQr;

    public QrDialog(Context context) {
        mQrDialog = new BaseDialog.Build(context, R.style.dialog)
                .contentViewId(R.layout.dialog_qr)
                .create();

        mIvQr = mQrDialog.findViewById(R.id.iv_qr);
    }

    @Override
    public void show() {
        mQrDialog.show();
    }

    @Override
    public void dismiss() {
        mQrDialog.dismiss();
    }

    /**
     * Replaces whatever image the view holds, before or after show.
     */
    public void setBitmap(Bitmap bitmap) {
        mIvQr.setImageBitmap(bitmap);
    }
}
