/*
 * Looks up the title bar, the fee list and the swipe layout under a root view and assigns them to
 * an AppCardFeeListActivity. unbind nulls those fields, and a second call throws.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppCardFeeListActivity_ViewBinding implements Unbinder {
  private AppCardFeeListActivity target;

  public AppCardFeeListActivity_ViewBinding(AppCardFeeListActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AppCardFeeListActivity_ViewBinding(AppCardFeeListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvFeeHistory = Utils.findRequiredViewAsType(source, R.id.rv_fee_history, "field 'mRvFeeHistory'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AppCardFeeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvFeeHistory = null;
    target.mSwipeLayout = null;
  }
}
