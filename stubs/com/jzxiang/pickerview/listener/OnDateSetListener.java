// Replacement for jzxiang pickerview (not served by any registry), written from the app's callers.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {

    /**
     * The user confirmed the time shown, in epoch milliseconds.
     */
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
