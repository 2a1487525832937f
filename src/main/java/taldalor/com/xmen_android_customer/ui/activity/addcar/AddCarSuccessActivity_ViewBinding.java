/*
 * Binds an AddCarSuccessActivity to its views: it finds the title bar and the go-home text by id,
 * stores them in the activity, and makes taps on the go-home text call the activity's no-argument
 * onViewClicked. It keeps the go-home view itself so that unbind can remove that listener. unbind
 * works once and then refuses any further call.
 */
package taldalor.com.xmen_android_customer.ui.activity.addcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddCarSuccessActivity_ViewBinding implements Unbinder {
  private AddCarSuccessActivity target;

  private View tvGoHomeView;

  @UiThread
  public AddCarSuccessActivity_ViewBinding(AddCarSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarSuccessActivity_ViewBinding(final AddCarSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type, so a layout change
    // shows up here at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'mTvGoHome' and method 'onViewClicked'");
    target.mTvGoHome = Utils.castView(view, R.id.tv_go_home, "field 'mTvGoHome'", TextView.class);
    tvGoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvGoHome = null;

    tvGoHomeView.setOnClickListener(null);
    tvGoHomeView = null;
  }
}
