/*
 * Binds StartStoreBuyActivity's title bar and start-buy text to its fields and sends debounced
 * taps on the start-buy text to onViewClicked; unbind clears the fields and the listener and may
 * be called only once.
 */
package taldalor.com.xmen_android_customer.ui.activity.apply;

import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StartStoreBuyActivity_ViewBinding implements Unbinder {
  private StartStoreBuyActivity target;

  private View view2131297188;

  public StartStoreBuyActivity_ViewBinding(StartStoreBuyActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public StartStoreBuyActivity_ViewBinding(final StartStoreBuyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // Throws if the layout has no such view or if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_start_buy, "field 'mTvStartBuy' and method 'onViewClicked'");
    target.mTvStartBuy = Utils.castView(view, R.id.tv_start_buy, "field 'mTvStartBuy'", TextView.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, since this screen has only one clickable view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StartStoreBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvStartBuy = null;

    view2131297188.setOnClickListener(null);
    view2131297188 = null;
  }
}
