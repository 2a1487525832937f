/*
 * Wraps a library single-column string picker built from the caller's list and styled once in the
 * constructor. Callers create it, register a listener through setPickerListener, then call
 * showPicker. The picked position goes to the listener and the item text is dropped.
 */
package taldalor.com.xmen_android_customer.view.pick;

import android.app.Activity;
import android.graphics.Color;

import taldalor.com.xmen_android_customer.view.pickerinterface.PickerInterfaceListener;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import java.util.List;

public class ApplyStoreMemberPicker {

    private SinglePicker<String> picker;

    public ApplyStoreMemberPicker(Activity activity, List<String> list) {
        picker = new SinglePicker<>(activity, list);
        // Looping is off, so scrolling stops at the first and last entries instead of wrapping
        // around.
        picker.setCanLoop(false);
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xff33b5e5);
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择门店性质");
        picker.setTitleTextColor(0xff999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xff33b5e5);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xff33b5e5);
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(0xffee0000);
        picker.setUnSelectedTextColor(0xff999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(Color.BLUE);//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xffe1e1e1);
        // Starts with index 7, the eighth entry, selected whatever the list's length.
        picker.setSelectedIndex(7);
    }

    public void showPicker() {
        picker.show();
    }


    public void setPickerListener(PickerInterfaceListener pickerListener) {
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Only the zero-based index reaches the listener, so callers map it back into
                // their own list. A null listener fails here, when an item is picked, not when it
                // is registered.
                pickerListener.selectPosition(index);
            }
        });
    }
}
