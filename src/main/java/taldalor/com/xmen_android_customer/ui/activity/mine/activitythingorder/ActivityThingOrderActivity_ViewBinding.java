/*
 * Binds the title bar, order list and pull-to-refresh layout of ActivityThingOrderActivity to its
 * fields through ButterKnife, failing at bind time if any of the three ids is missing or has
 * another view class; unbind clears them and throws if called twice.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activitythingorder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityThingOrderActivity_ViewBinding implements Unbinder {
  private ActivityThingOrderActivity target;

  public ActivityThingOrderActivity_ViewBinding(ActivityThingOrderActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public ActivityThingOrderActivity_ViewBinding(ActivityThingOrderActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before the fields, so a second unbind hits the null check.
    ActivityThingOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvActivity = null;
    target.mSwipeLayout = null;
  }
}
