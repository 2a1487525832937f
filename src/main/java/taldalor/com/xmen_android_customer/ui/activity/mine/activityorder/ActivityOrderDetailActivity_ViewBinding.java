/*
 * Binds the title bar, progress bar and WebView container of ActivityOrderDetailActivity to its
 * fields by view id, and sets them back to null on unbind.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activityorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityOrderDetailActivity_ViewBinding implements Unbinder {
  private ActivityOrderDetailActivity target;

  @UiThread
  public ActivityOrderDetailActivity_ViewBinding(ActivityOrderDetailActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderDetailActivity_ViewBinding(ActivityOrderDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The WebView itself is not bound; the activity creates it and adds it into this container.
    target.mLlWebView = Utils.findRequiredViewAsType(source, R.id.ll_web_view, "field 'mLlWebView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call reaches the throw above.
    this.target = null;

    target.mTitleBar = null;
    target.mProgressBar = null;
    target.mLlWebView = null;
  }
}
