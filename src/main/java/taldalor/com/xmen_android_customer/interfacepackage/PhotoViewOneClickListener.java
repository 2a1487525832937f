/*
 * Callback taking the clicked View, with one method, finishActiityClick.
 */
package taldalor.com.xmen_android_customer.interfacepackage;

import android.view.View;

public interface PhotoViewOneClickListener {
    void finishActiityClick(View view);
}
