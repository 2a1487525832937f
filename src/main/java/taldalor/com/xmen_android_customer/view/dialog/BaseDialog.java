/*
 * Builder-made dialog. Build collects the theme, layout and window options, and create passes them
 * to the private constructor. The constructor applies the layout and cancelability, then the
 * window width and gravity. A Build can be reused to make further dialogs with the same settings.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * The dialog every wrapper in this package builds: a content layout in the given style, its width
 * as a share of the screen width, optionally anchored to the bottom of the screen.
 */
public class BaseDialog extends Dialog {

    private BaseDialog(Build build) {
        super(build.mContext, build.mStyle);
        // contentViewId must be set before create, since the default 0 is not a layout.
        setContentView(build.mContentViewId);
        setCancelable(build.mCancelable);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (build.mWidthPercent > 0) {
                // The width is a share of the screen's pixel width: 0.8 on a 1080px screen gives
                // 864px, and 1 fills the width.
                params.width = (int) (build.mContext.getResources().getDisplayMetrics().widthPixels
                        * build.mWidthPercent);
            }
            if (build.mBottom) {
                params.gravity = Gravity.BOTTOM;
            }
            window.setAttributes(params);
        }
    }

    public static class Build {
        private Context mContext;
        private int mStyle;
        private int mContentViewId;
        /*** 0 keeps the width the layout asks for*/
        private float mWidthPercent;
        private boolean mBottom;
        /**
         * The back key and an outside tap close the dialog unless isCancelable(false) is chosen.
         */
        private boolean mCancelable = true;

        public Build(Context context, int style) {
            mContext = context;
            mStyle = style;
        }

        public Build contentViewId(int contentViewId) {
            mContentViewId = contentViewId;
            return this;
        }

        public Build widthPercent(float widthPercent) {
            mWidthPercent = widthPercent;
            return this;
        }

        public Build isBottom(boolean bottom) {
            mBottom = bottom;
            return this;
        }

        public Build isCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public BaseDialog create() {
            return new BaseDialog(this);
        }
    }
}
