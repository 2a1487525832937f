/*
 * Installs the money-input filter on an EditText.
 */
package taldalor.com.xmen_android_customer.utils;

import android.text.InputFilter;
import android.widget.EditText;

import taldalor.com.xmen_android_customer.weight.MoneyValueFilter;

public class EditTextSetFilterUtils {

    /**
     * Limits the field to an unsigned amount with at most two decimals.
     */
    public static void setEditTextFilter(EditText editText) {
        // setFilters replaces the whole filter array, so a length limit set earlier on the field
        // is dropped.
        editText.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
    }
}
