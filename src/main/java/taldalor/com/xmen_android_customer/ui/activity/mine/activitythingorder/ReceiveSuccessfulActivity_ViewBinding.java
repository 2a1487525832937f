/*
 * Connects ReceiveSuccessfulActivity's @BindView fields to views under a root view and sends
 * clicks on tv_pay to onViewClicked; unbind undoes both. The one-argument constructor uses the
 * activity's decor view as root, and each lookup throws if its view is missing or of the wrong
 * type.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activitythingorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReceiveSuccessfulActivity_ViewBinding implements Unbinder {
  private ReceiveSuccessfulActivity target;

  /**
   * Kept so unbind can detach the listener it set.
   */
  private View view7f090359;

  @UiThread
  public ReceiveSuccessfulActivity_ViewBinding(ReceiveSuccessfulActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveSuccessfulActivity_ViewBinding(final ReceiveSuccessfulActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mIvOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'mIvOrderStatus'", ImageView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // tv_pay is looked up once and used for both the field and the click;
    // DebouncingOnClickListener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    view7f090359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveSuccessfulActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvOrderStatus = null;
    target.mTvOrderStatus = null;
    target.mTvTips = null;
    target.mTvPay = null;

    // Removing the listener stops further clicks from calling into the unbound activity.
    view7f090359.setOnClickListener(null);
    view7f090359 = null;
  }
}
