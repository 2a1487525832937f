/*
 * Binds HomeFragment's rv_home and swipe_layout views into its fields and sends clicks on the
 * swipe layout to onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener again.
 */
package taldalor.com.xmen_android_customer.ui.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View swipeLayoutView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeLayout' and method 'onViewClicked'");
    target.mSwipeLayout = Utils.castView(view, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // The swipe layout view is kept here so unbind can remove its click listener.
    swipeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Bindings can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHome = null;
    target.mSwipeLayout = null;

    swipeLayoutView.setOnClickListener(null);
    swipeLayoutView = null;
  }
}
