/*
 * Fills WorkOrderFragment's list and swipe-refresh fields from the inflated layout, and clears
 * them again on unbind. Both lookups are required, so a missing id or a wrong view class throws
 * while the binding is being built.
 */
package taldalor.com.xmen_android_customer.ui.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkOrderFragment_ViewBinding implements Unbinder {
  private WorkOrderFragment target;

  public WorkOrderFragment_ViewBinding(WorkOrderFragment target, View source) {
    this.target = target;

    target.mRvWorkOrder = Utils.findRequiredViewAsType(source, R.id.rv_work_order, "field 'mRvWorkOrder'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkOrderFragment target = this.target;
    // A second unbind call throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWorkOrder = null;
    target.mSwipeLayout = null;
  }
}
