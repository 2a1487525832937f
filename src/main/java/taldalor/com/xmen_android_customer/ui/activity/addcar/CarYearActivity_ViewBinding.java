/*
 * Binds a CarYearActivity to its title bar and year list by id, storing both in the activity's
 * fields. It attaches no click handlers, since the activity sets its own listeners. unbind clears
 * the two fields and throws if it is called a second time.
 */
package taldalor.com.xmen_android_customer.ui.activity.addcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CarYearActivity_ViewBinding implements Unbinder {
  private CarYearActivity target;

  @UiThread
  public CarYearActivity_ViewBinding(CarYearActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarYearActivity_ViewBinding(CarYearActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvCarYear = Utils.findRequiredViewAsType(source, R.id.rv_car_year, "field 'mRvCarYear'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarYearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvCarYear = null;
  }
}
