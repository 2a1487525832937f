/*
 * Assigns the antifreeze list screen's title bar, RecyclerView and SwipeRefreshLayout to the
 * activity's fields from a source view; unbind() sets them back to null.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.antifreeze;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AntifreezeListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is caught.
   */
  private AntifreezeListActivity target;

  public AntifreezeListActivity_ViewBinding(AntifreezeListActivity target) {
    // Views are looked up in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AntifreezeListActivity_ViewBinding(AntifreezeListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRvAntifreeze = Utils.findRequiredViewAsType(source, R.id.rv_antifreeze, "field 'mRvAntifreeze'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AntifreezeListActivity target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvAntifreeze = null;
    target.mSwipeLayout = null;
  }
}
