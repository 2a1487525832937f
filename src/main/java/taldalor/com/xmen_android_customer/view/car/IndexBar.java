/*
 * Adds only the two-argument constructor that layout inflation calls; otherwise it behaves as an
 * AppCompatTextView.
 */
package taldalor.com.xmen_android_customer.view.car;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 品牌列表上方的字母提示条
 */
public class IndexBar extends AppCompatTextView {

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
