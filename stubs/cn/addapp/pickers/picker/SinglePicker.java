// Replacement for cn.addapp pickers (not served by any registry), written from the app's callers.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.addapp.pickers.listeners.OnItemPickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel over a list; submit reports the selected index and item.
 */
public class SinglePicker<T> extends WheelPicker {

    private final List<T> mItems = new ArrayList<>();
    private int mSelectedIndex;
    private OnItemPickListener<T> mOnItemPickListener;
    private NumberPicker mWheel;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        mItems.addAll(items);
    }

    /**
     * The item selected when the picker opens; one outside the list selects the nearest end.
     */
    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        mOnItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        String[] labels = new String[mItems.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mItems.get(i));
        }
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        mWheel = newWheel(labels, mSelectedIndex);
        row.addView(mWheel);
        return row;
    }

    @Override
    protected void onSubmit() {
        mSelectedIndex = mWheel.getValue();
        if (mOnItemPickListener != null && !mItems.isEmpty()) {
            mOnItemPickListener.onItemPicked(mSelectedIndex, mItems.get(mSelectedIndex));
        }
    }
}
