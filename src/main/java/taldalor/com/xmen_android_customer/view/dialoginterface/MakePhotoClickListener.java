/*
 * Callbacks for choosing a photo source: take a new photo, pick an existing one, or cancel.
 */
package taldalor.com.xmen_android_customer.view.dialoginterface;

import android.view.View;

public interface MakePhotoClickListener {
    void clickTakePhoto(View view);
    void clickChoosePhoto(View view);
    void clickCancel(View view);
}
