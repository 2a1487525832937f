/*
 * Binds ClientCarListActivity's four view fields from the layout by id, requiring each view to
 * exist and to have the expected type. Clicks on the add-car view go to onViewClicked through a
 * debouncing listener. unbind clears the fields and that listener once; any later call throws
 * IllegalStateException.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.car;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClientCarListActivity_ViewBinding implements Unbinder {
  private ClientCarListActivity target;

  private View tvAddCarView;

  public ClientCarListActivity_ViewBinding(ClientCarListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClientCarListActivity_ViewBinding(final ClientCarListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'mRvCarList'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'mTvAddCar' and method 'onViewClicked'");
    target.mTvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'mTvAddCar'", TextView.class);
    // Kept so that unbind can detach the click listener from the same view.
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClientCarListActivity target = this.target;
    // The first unbind nulls target, so any repeated call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvCarList = null;
    target.mSwipeLayout = null;
    target.mTvAddCar = null;

    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
  }
}
