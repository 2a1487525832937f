package taldalor.com.xmen_android_customer.view.dialoginterface;

import android.view.View;

/**
 * Callbacks for the gender choice dialog, one method for each choice.
 */
public interface DialogChooseSexClickListener {
    /**
     * 选择男
     * @param view
     */
    void chooseManClick(View view);

    /**
     * 选择女
     * @param view
     */
    void chooseFemale(View view);
}
