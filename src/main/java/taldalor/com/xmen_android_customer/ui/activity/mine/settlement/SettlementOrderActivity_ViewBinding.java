/*
 * Binds the three views SettlementOrderActivity uses, looking each up by id in a root view (the
 * window's decor view unless given) and storing it in the activity's fields; a lookup fails if the
 * id is absent or the view is of another type. unbind clears those fields and may run only once.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.settlement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettlementOrderActivity_ViewBinding implements Unbinder {
  private SettlementOrderActivity target;

  public SettlementOrderActivity_ViewBinding(SettlementOrderActivity target) {
    // The decor view holds the layout only after the content view is set, so binding must come
    // after that.
    this(target, target.getWindow().getDecorView());
  }

  public SettlementOrderActivity_ViewBinding(SettlementOrderActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvSettlement = Utils.findRequiredViewAsType(source, R.id.rv_pick_check_order, "field 'mRvSettlement'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SettlementOrderActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvSettlement = null;
    target.mSwipeLayout = null;
  }
}
