/*
 * Draws the 27 index labels in equal vertical slots and maps touch height to a slot. The listener
 * is called once each time the finger enters a different slot. mCurrentIndex remembers the last
 * reported slot during one gesture; up or cancel resets it, so a new touch on the same letter
 * fires again.
 */
package taldalor.com.xmen_android_customer.view.car;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import taldalor.com.xmen_android_customer.R;

/**
 * 右侧快速索引条：按住或滑过某个字母时回调该字母
 */
public class SideBar extends View {

    private static final String[] INDEXES = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private indexChangeListener mIndexChangeListener;
    private int mCurrentIndex = -1;

    public interface indexChangeListener {
        void indexChanged(String str);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(context.getResources().getColor(R.color.text_light_color));
    }

    public void setIndexChangeListener(indexChangeListener listener) {
        mIndexChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / INDEXES.length;
        for (int i = 0; i < INDEXES.length; i++) {
            // Baseline for slot i: with height 1350 each slot is 50, and a text size of 24 gives
            // 50*(i+1) - 13, so 37, 87 and so on.
            canvas.drawText(INDEXES[i], getWidth() / 2f, itemHeight * (i + 1) - (itemHeight - mPaint.getTextSize()) / 2,
                    mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Height 540 and y 100 give 100/540*27 = 5, the letter E. The cast truncates toward zero,
        // so a finger just above the top still maps to #, while one below the bottom falls out of
        // range.
        int index = (int) (event.getY() / getHeight() * INDEXES.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index >= 0 && index < INDEXES.length && index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mIndexChangeListener != null) {
                        mIndexChangeListener.indexChanged(INDEXES[index]);
                    }
                }
                return true;
            default:
                mCurrentIndex = -1;
                return true;
        }
    }
}
