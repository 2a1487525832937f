/*
 * A callback that hands back the time picker dialog and the selected time as a long.
 */
package taldalor.com.xmen_android_customer.view.dialoginterface;

import com.jzxiang.pickerview.TimePickerDialog;

public interface TimePickListener {
    void setData(TimePickerDialog timePickerDialog,long selectTime);
}
