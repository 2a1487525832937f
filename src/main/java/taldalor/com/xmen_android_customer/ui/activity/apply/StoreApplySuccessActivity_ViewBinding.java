/*
 * Fills StoreApplySuccessActivity's title bar, status text and back text from the given root and
 * routes debounced back taps to onViewClicked; unbind nulls those three fields, removes the one
 * listener and throws if called twice.
 */
package taldalor.com.xmen_android_customer.ui.activity.apply;

import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreApplySuccessActivity_ViewBinding implements Unbinder {
  private StoreApplySuccessActivity target;

  /**
   * Kept only so unbind can detach the back view's listener.
   */
  private View view2131296932;

  public StoreApplySuccessActivity_ViewBinding(StoreApplySuccessActivity target) {
    // Uses the decor view as root, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  public StoreApplySuccessActivity_ViewBinding(final StoreApplySuccessActivity target, View source
      ) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // Throws if tv_status is absent or not a TextView, so the layout must hold every id bound
    // here.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind()  {
    StoreApplySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvStatus = null;
    target.mTvBack = null;

    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
