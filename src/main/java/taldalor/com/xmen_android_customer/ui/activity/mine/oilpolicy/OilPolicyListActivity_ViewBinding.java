/*
 * Finds the title bar, list and refresh layout of OilPolicyListActivity inside a source view and
 * assigns them to its @BindView fields; unbind later sets the same fields to null.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.oilpolicy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OilPolicyListActivity_ViewBinding implements Unbinder {
  private OilPolicyListActivity target;

  @UiThread
  public OilPolicyListActivity_ViewBinding(OilPolicyListActivity target) {
    // Searches from the activity window's decor view, so the content layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilPolicyListActivity_ViewBinding(OilPolicyListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvOilPlicy = Utils.findRequiredViewAsType(source, R.id.rv_pick_check_order, "field 'mRvOilPlicy'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilPolicyListActivity target = this.target;
    // Clearing target first means a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvOilPlicy = null;
    target.mSwipeLayout = null;
  }
}
