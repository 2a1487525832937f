/*
 * Paints a white rounded rectangle with a soft dark shadow behind each visible child, then draws
 * the children over it. The child covers the white fill, so only the shadow spreading past its
 * edges into the margins stays visible.
 */
package taldalor.com.xmen_android_customer.view.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 给子View四周画一圈阴影的容器；子View需留出外边距，阴影画在边距里
 */
public class ShadowContainer extends FrameLayout {

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRadius;

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 5 dp serves as both the shadow blur and the corner radius; at density 3 that is 15 px.
        mRadius = 5 * density;
        mShadowPaint.setColor(Color.WHITE);
        mShadowPaint.setShadowLayer(mRadius, 0, 0, 0x33000000);
        // 阴影层只在软件绘制下生效
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                // Child bounds are already in this container's coordinates, so the rectangle sits
                // exactly behind the child.
                mRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                canvas.drawRoundRect(mRect, mRadius, mRadius, mShadowPaint);
            }
        }
        // Children are drawn last so they cover the white rectangle.
        super.dispatchDraw(canvas);
    }
}
