/*
 * Connects an AddCarActivity to its layout: it finds the title bar and two text views by id,
 * stores them in the activity's fields, and sends clicks on both text views to the activity's
 * single onViewClicked method. The binding keeps its own references to the two clickable views so
 * that unbind can later detach their listeners and clear the activity's fields. After unbind the
 * binding cannot be used again.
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

public class AddCarActivity_ViewBinding implements Unbinder {
  private AddCarActivity target;

  private View tvCarNoView;
  private View tvSureView;

  @UiThread
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_car_no, "field 'mTvCarNo' and method 'onViewClicked'");
    target.mTvCarNo = Utils.castView(view, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    tvCarNoView = view;
    // Both listeners pass the clicked view through, so onViewClicked must tell the car-number text
    // and the confirm text apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarActivity target = this.target;
    // A second call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvCarNo = null;
    target.mTvSure = null;

    tvCarNoView.setOnClickListener(null);
    tvCarNoView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
