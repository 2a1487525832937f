/*
 * Looks up the three views that DetectionOrderActivity marks with @BindView inside a source view
 * and assigns them to its fields; unbind later sets those fields back to null.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.detectionorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetectionOrderActivity_ViewBinding implements Unbinder {
  private DetectionOrderActivity target;

  @UiThread
  public DetectionOrderActivity_ViewBinding(DetectionOrderActivity target) {
    // Uses the activity window's decor view as the root to search, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetectionOrderActivity_ViewBinding(DetectionOrderActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvPickCheckOrder = Utils.findRequiredViewAsType(source, R.id.rv_pick_check_order, "field 'mRvPickCheckOrder'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectionOrderActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvPickCheckOrder = null;
    target.mSwipeLayout = null;
  }
}
