/*
 * Binds the title bar, coupon list and swipe layout of ActivityTicketActivity to its fields by
 * view id, and sets them back to null on unbind.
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

public class ActivityTicketActivity_ViewBinding implements Unbinder {
  private ActivityTicketActivity target;

  @UiThread
  public ActivityTicketActivity_ViewBinding(ActivityTicketActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTicketActivity_ViewBinding(ActivityTicketActivity target, View source) {
    this.target = target;

    // This layout's title bar id is title_bar, not the titleBar used by the two order screens. The
    // lookup throws if the id is missing or the view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRvTicket = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'mRvTicket'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTicketActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call reaches the throw above.
    this.target = null;

    target.mTitleBar = null;
    target.mRvTicket = null;
    target.mSwipeLayout = null;
  }
}
