/*
 * Finds the store-list activity's title bar, list and refresh layout by view id and assigns them
 * to its fields. unbind nulls those fields. A second unbind call throws, because target is already
 * cleared.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WashCarItemStoreListActivity_ViewBinding implements Unbinder {
  private WashCarItemStoreListActivity target;

  public WashCarItemStoreListActivity_ViewBinding(WashCarItemStoreListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WashCarItemStoreListActivity_ViewBinding(WashCarItemStoreListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WashCarItemStoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvItem = null;
    target.mSwipeLayout = null;
  }
}
