/*
 * Connects VipCardChangeCarActivity's view fields and clicks to its layout. The constructors look
 * up each required id, cast it to the field's type and store it on the target. For
 * tv_change_car_no and tv_commit they also install DebouncingOnClickListener instances that
 * forward to onViewClicked. unbind clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipCardChangeCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null also marks the binding as already cleared.
   */
  private VipCardChangeCarActivity target;

  /**
   * These two views are kept so that unbind can remove their click listeners.
   */
  private View view2131296985;

  private View view2131296992;

  public VipCardChangeCarActivity_ViewBinding(VipCardChangeCarActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set;
    // ButterKnife's findRequired calls throw when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public VipCardChangeCarActivity_ViewBinding(final VipCardChangeCarActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'mTvRemainingTime'", TextView.class);
    target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    // Uses findRequiredView and then castView, so the same View object can be both stored in the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_change_car_no, "field 'mTvChangeCarNo' and method 'onViewClicked'");
    target.mTvChangeCarNo = Utils.castView(view, R.id.tv_change_car_no, "field 'mTvChangeCarNo'", TextView.class);
    view2131296985 = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of clicks triggers a
    // single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipCardChangeCarActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvRemainingTime = null;
    target.mTvCarNo = null;
    target.mTvChangeCarNo = null;
    target.mTvCommit = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
  }
}
