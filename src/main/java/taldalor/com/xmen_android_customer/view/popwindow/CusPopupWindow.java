/*
 * A PopupWindow built around the caller's content view, adding nothing to the platform class.
 */
package taldalor.com.xmen_android_customer.view.popwindow;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 排序选择弹窗，内容View由调用方传入
 */
public class CusPopupWindow extends PopupWindow {

    public CusPopupWindow(View contentView) {
        super(contentView);
    }
}
