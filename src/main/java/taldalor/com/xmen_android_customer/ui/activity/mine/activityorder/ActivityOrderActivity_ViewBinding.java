/*
 * Binds the title bar, order list and swipe layout of ActivityOrderActivity to its fields by view
 * id, and sets them back to null on unbind.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activityorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityOrderActivity_ViewBinding implements Unbinder {
  private ActivityOrderActivity target;

  @UiThread
  public ActivityOrderActivity_ViewBinding(ActivityOrderActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderActivity_ViewBinding(ActivityOrderActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvPickCheckOrder = Utils.findRequiredViewAsType(source, R.id.rv_pick_check_order, "field 'mRvPickCheckOrder'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call reaches the throw above.
    this.target = null;

    target.mTitleBar = null;
    target.mRvPickCheckOrder = null;
    target.mSwipeLayout = null;
  }
}
