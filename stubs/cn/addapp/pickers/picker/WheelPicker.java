// Replacement for cn.addapp pickers (not served by any registry), written from the app's callers.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;

/**
 * A bottom dialog: a top bar (cancel, title, submit) over a row of wheels that a subclass makes
 * with newWheel. Submit calls onSubmit, then both buttons close the dialog.
 */
public abstract class WheelPicker {

    protected final Activity activity;

    private Dialog mDialog;
    private boolean mCanLoop = true;
    private boolean mWheelModeEnable = true;
    private LineConfig mLineConfig = new LineConfig();
    private int mSelectedTextColor = 0xFF0288CE;
    private int mUnSelectedTextColor = 0xFFBBBBBB;
    private int mTopBackgroundColor = Color.WHITE;
    private int mTopHeight = 40;
    private int mTopLineColor = 0xFFDDDDDD;
    private int mTopLineHeight = 1;
    private CharSequence mTitleText = "";
    private int mTitleTextColor = Color.BLACK;
    private int mTitleTextSize;
    private int mCancelTextColor = Color.BLACK;
    private int mCancelTextSize;
    private int mSubmitTextColor = Color.BLACK;
    private int mSubmitTextSize;
    private int mItemWidth;
    private int mBackgroundColor = Color.WHITE;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** True lets a wheel run on from its last item to its first. */
    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    /** True fades the items away from the middle, like a drum; false shows them flat. */
    public void setWheelModeEnable(boolean wheelModeEnable) {
        mWheelModeEnable = wheelModeEnable;
    }

    public void setLineConfig(LineConfig lineConfig) {
        mLineConfig = lineConfig;
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
    }

    /** Shown from Android 10 on. */
    public void setUnSelectedTextColor(int color) {
        mUnSelectedTextColor = color;
    }

    public void setTopBackgroundColor(int color) {
        mTopBackgroundColor = color;
    }

    /** In dp. */
    public void setTopHeight(int height) {
        mTopHeight = height;
    }

    public void setTopLineColor(int color) {
        mTopLineColor = color;
    }

    /** In px. */
    public void setTopLineHeight(int height) {
        mTopLineHeight = height;
    }

    public void setTitleText(CharSequence titleText) {
        mTitleText = titleText;
    }

    public void setTitleTextColor(int color) {
        mTitleTextColor = color;
    }

    /** In sp. */
    public void setTitleTextSize(int size) {
        mTitleTextSize = size;
    }

    public void setCancelTextColor(int color) {
        mCancelTextColor = color;
    }

    /** In sp. */
    public void setCancelTextSize(int size) {
        mCancelTextSize = size;
    }

    public void setSubmitTextColor(int color) {
        mSubmitTextColor = color;
    }

    /** In sp. */
    public void setSubmitTextSize(int size) {
        mSubmitTextSize = size;
    }

    /** Each wheel's width in dp; 0 shares the row equally. */
    public void setItemWidth(int width) {
        mItemWidth = width;
    }

    /** The wheels' background. */
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    /**
     * The wheels of this picker, made with newWheel.
     */
    protected abstract View makeCenterView();

    /**
     * The user pressed submit.
     */
    protected abstract void onSubmit();

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(mTopBackgroundColor);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = topText("取消", mCancelTextColor, mCancelTextSize, 0);
        TextView submit = topText("确定", mSubmitTextColor, mSubmitTextSize, 0);
        top.addView(cancel);
        top.addView(topText(mTitleText, mTitleTextColor, mTitleTextSize, 1));
        top.addView(submit);
        root.addView(top, new LinearLayout.LayoutParams(-1, dp(mTopHeight)));
        View topLine = new View(activity);
        topLine.setBackgroundColor(mTopLineColor);
        root.addView(topLine, new LinearLayout.LayoutParams(-1, mTopLineHeight));

        LinesLayout center = new LinesLayout(activity, mLineConfig);
        center.setBackgroundColor(mBackgroundColor);
        center.addView(makeCenterView(), new FrameLayout.LayoutParams(-1, -2));
        root.addView(center, new LinearLayout.LayoutParams(-1, -2));

        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * A wheel over the items, styled as set, to put in a LinearLayout row.
     */
    protected NumberPicker newWheel(String[] items, int selectedIndex) {
        NumberPicker wheel = new NumberPicker(activity);
        setWheelItems(wheel, items, selectedIndex);
        wheel.setVerticalFadingEdgeEnabled(mWheelModeEnable);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(mUnSelectedTextColor);
        }
        // The middle (selected) item is the picker's own text field.
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                ((EditText) wheel.getChildAt(i)).setTextColor(mSelectedTextColor);
            }
        }
        wheel.setLayoutParams(mItemWidth > 0
                ? new LinearLayout.LayoutParams(dp(mItemWidth), -2)
                : new LinearLayout.LayoutParams(0, -2, 1));
        return wheel;
    }

    /**
     * Puts the items on the wheel with the one at selectedIndex (kept in range) selected.
     */
    protected void setWheelItems(NumberPicker wheel, String[] items, int selectedIndex) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, items.length - 1));
        wheel.setDisplayedValues(items.length == 0 ? new String[]{""} : items);
        wheel.setValue(Math.max(0, Math.min(selectedIndex, items.length - 1)));
        wheel.setWrapSelectorWheel(mCanLoop);
    }

    private TextView topText(CharSequence text, int color, int size, int weight) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        if (size > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(15), 0, dp(15), 0);
        view.setLayoutParams(new LinearLayout.LayoutParams(weight == 0 ? -2 : 0, -1, weight));
        return view;
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Draws the lines above and below the middle third of the wheels, where the selected item is.
     */
    private static class LinesLayout extends FrameLayout {

        private final Paint mPaint = new Paint();

        LinesLayout(Context context, LineConfig config) {
            super(context);
            setWillNotDraw(false);
            mPaint.setColor(config.getColor());
            mPaint.setAlpha(config.getAlpha());
            mPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            float third = getHeight() / 3f;
            canvas.drawLine(0, third, getWidth(), third, mPaint);
            canvas.drawLine(0, 2 * third, getWidth(), 2 * third, mPaint);
        }
    }
}
