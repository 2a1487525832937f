/*
 * Connects VipCardUpSuccessActivity to its layout. The constructor finds four required views,
 * assigns them to the activity and attaches a debounced click listener to the back text. unbind()
 * nulls the fields and removes that listener, and it throws if the bindings were already cleared.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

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

public class VipCardUpSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind() call.
   */
  private VipCardUpSuccessActivity target;

  /**
   * Holds the clickable view so its listener can be removed once the activity field is cleared.
   */
  private View tvBackView;

  @UiThread
  public VipCardUpSuccessActivity_ViewBinding(VipCardUpSuccessActivity target) {
    // The layout must already be set on the window, because each required lookup throws when its
    // id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCardUpSuccessActivity_ViewBinding(final VipCardUpSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvUpStatus = Utils.findRequiredViewAsType(source, R.id.tv_up_status, "field 'mTvUpStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // Found first as a plain View because this one view is both stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument handler, since the activity's onViewClicked takes no view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCardUpSuccessActivity target = this.target;
    // Calling unbind twice fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvUpStatus = null;
    target.mTvStatus = null;
    target.mTvBack = null;

    // Detaching the listener drops its reference to the activity, whose fields are already null.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
