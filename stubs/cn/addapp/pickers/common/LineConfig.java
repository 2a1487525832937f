// Replacement for cn.addapp pickers (not served by any registry), written from the app's callers.
package cn.addapp.pickers.common;

/**
 * The lines above and below a wheel's selected item.
 */
public class LineConfig {

    private int mColor = 0xFF83CDE6;
    private int mAlpha = 220;

    /** The line colour. */
    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    /** 0 (clear) to 255 (solid). */
    public void setAlpha(int alpha) {
        mAlpha = alpha;
    }

    public int getAlpha() {
        return mAlpha;
    }
}
