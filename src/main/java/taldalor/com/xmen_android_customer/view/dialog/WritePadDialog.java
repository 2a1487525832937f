/*
 * Signature pad dialog. PaintView keeps an off-screen white Bitmap. Each finished stroke is drawn
 * into it, while the stroke in progress lives in mPath and is painted over the bitmap on every
 * draw. Clear repaints the bitmap white. Confirm refuses an untouched pad; otherwise it passes
 * that bitmap to the listener and closes.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialoginterface.DialogListener;

/**
 * 手写签名板：确定后把签名的Bitmap交给DialogListener，由调用方保存成PNG文件
 */
public class WritePadDialog extends Dialog {

    private DialogListener mDialogListener;
    private PaintView mPaintView;

    public WritePadDialog(Context context, int style, DialogListener dialogListener) {
        super(context, style);
        mDialogListener = dialogListener;
        setContentView(R.layout.dialog_write_pad);
        // Set after setContentView so the window spans the screen width and wraps the pad's
        // height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mPaintView = new PaintView(context);
        FrameLayout padLayout = findViewById(R.id.fl_write_pad);
        // Added without layout params, so the FrameLayout's default match_parent lets the canvas
        // fill the pad area.
        padLayout.addView(mPaintView);

        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaintView.clear();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPaintView.isEmpty()) {
                    ToastUtils.showShortToast("请先签名");
                    return;
                }
                // The bitmap handed over is PaintView's live buffer, not a copy.
                mDialogListener.refreshActivity(mPaintView.getBitmap());
                dismiss();
            }
        });
    }

    /**
     * 签名画布：手指轨迹画在白底的Bitmap上
     */
    private static class PaintView extends View {
        private Paint mPaint;
        private Path mPath;
        private Bitmap mBitmap;
        private Canvas mCanvas;
        private float mLastX;
        private float mLastY;
        private boolean mEmpty = true;

        PaintView(Context context) {
            super(context);
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            // The stroke width is 8 pixels, not dp, so lines look thinner on denser screens.
            mPaint.setStrokeWidth(8);
            mPath = new Path();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The buffer matches the view size and is recreated blank on every resize, so a resize
            // wipes the signature. clear also needs this canvas to exist.
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            clear();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mPath.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Smooths the line by using the previous point as the control and the midpoint
                    // as the end. Moving from (10,10) to (20,30) ends the curve at (15,20).
                    mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                    mEmpty = false;
                    break;
                case MotionEvent.ACTION_UP:
                    mPath.lineTo(x, y);
                    // The finished stroke is committed to the bitmap and the path emptied, so the
                    // next stroke starts fresh.
                    mCanvas.drawPath(mPath, mPaint);
                    mPath.reset();
                    // A tap with no movement still counts, since the round cap draws a dot.
                    mEmpty = false;
                    break;
                default:
                    break;
            }
            // Stored after every event, including down, so the first move has a valid control
            // point.
            mLastX = x;
            mLastY = y;
            invalidate();
            return true;
        }

        void clear() {
            mCanvas.drawColor(Color.WHITE);
            mPath.reset();
            mEmpty = true;
            invalidate();
        }

        boolean isEmpty() {
            return mEmpty;
        }

        Bitmap getBitmap() {
            return mBitmap;
        }
    }
}
