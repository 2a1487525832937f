/*
 * Binds WorkOderListActivity's title bar, order list and swipe layout by id into the activity's
 * fields, and clears those fields on unbind. No click listeners are attached here; the activity
 * registers its own.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkOderListActivity_ViewBinding implements Unbinder {
  private WorkOderListActivity target;

  @UiThread
  public WorkOderListActivity_ViewBinding(WorkOderListActivity target) {
    // Looks the ids up under the window's decor view, so they must be present in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOderListActivity_ViewBinding(WorkOderListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOderListActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvOrder = null;
    target.mSwipeLayout = null;
  }
}
