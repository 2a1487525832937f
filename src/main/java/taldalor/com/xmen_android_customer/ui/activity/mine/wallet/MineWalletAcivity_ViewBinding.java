/*
 * Binds MineWalletAcivity's five views by id from a root view, the window's decor view unless
 * given, and makes a click on the withdraw text view call the activity's onViewClicked. A lookup
 * fails if the id is absent or the view is of another type. unbind, allowed once, clears the
 * fields and removes that click listener.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.wallet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineWalletAcivity_ViewBinding implements Unbinder {
  private MineWalletAcivity target;

  /**
   * Kept only so unbind can detach the click listener after the activity's field has been cleared.
   */
  private View mTvWithDrawView;

  public MineWalletAcivity_ViewBinding(MineWalletAcivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineWalletAcivity_ViewBinding(final MineWalletAcivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // Found without a type first because the same view gets both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_with_draw, "field 'mTvWithDraw' and method 'onViewClicked'");
    target.mTvWithDraw = Utils.castView(view, R.id.tv_with_draw, "field 'mTvWithDraw'", TextView.class);
    mTvWithDrawView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before it has re-enabled
    // itself after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineWalletAcivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvMoney = null;
    target.mTvWithDraw = null;
    target.mRvHistory = null;
    target.mSwipeLayout = null;

    // The anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from the view.
    mTvWithDrawView.setOnClickListener(null);
    mTvWithDrawView = null;
  }
}
