/*
 * Assigns WithDrawHistoryActivity's four view fields by id from a layout root and sets them back
 * to null on unbind. Unlike WithDrawActivity_ViewBinding, it adds no click listeners.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.wallet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WithDrawHistoryActivity_ViewBinding implements Unbinder {
  private WithDrawHistoryActivity target;

  /**
   * The decor view is the root of the activity's window, so the layout must already be set when
   * this constructor runs.
   */
  public WithDrawHistoryActivity_ViewBinding(WithDrawHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawHistoryActivity_ViewBinding(WithDrawHistoryActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view is the wrong
    // type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawHistoryActivity target = this.target;
    // target becomes null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvMoney = null;
    target.mRvHistory = null;
    target.mSwipeLayout = null;
  }
}
