/*
 * Binds SettingActivity's title bar and five menu rows by id and sends each row's clicks to
 * onViewClicked through ButterKnife's debouncing listener. Each clickable row is also kept in a
 * field of this class so unbind can detach its listener after nulling the activity's view fields.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.setting;

import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296990;

  private View view2131297181;

  private View view2131296908;

  private View view2131297025;

  private View view2131297018;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks views up under the window's decor view, which requires the activity's layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The title bar gets no click listener here; SettingActivity sets its own in addClickListener.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_client_info, "field 'mTvClientInfo' and method 'onViewClicked'");
    target.mTvClientInfo = Utils.castView(view, R.id.tv_client_info, "field 'mTvClientInfo'", TextView.class);
    // Kept so unbind can remove the listener; the same pattern repeats for each row below.
    view2131296990 = view;
    // Rapid repeat taps are debounced, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shipping_address, "field 'mTvShippingAddress' and method 'onViewClicked'");
    target.mTvShippingAddress = Utils.castView(view, R.id.tv_shipping_address, "field 'mTvShippingAddress'", TextView.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'mTvAboutUs' and method 'onViewClicked'");
    target.mTvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'mTvAboutUs'", TextView.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "field 'mTvFeedBack' and method 'onViewClicked'");
    target.mTvFeedBack = Utils.castView(view, R.id.tv_feed_back, "field 'mTvFeedBack'", TextView.class);
    view2131297025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sign-out row is bound even when initView hides it, so its field is never null while
    // bound.
    view = Utils.findRequiredView(source, R.id.tv_drop_out, "field 'mTvDropOut' and method 'onViewClicked'");
    target.mTvDropOut = Utils.castView(view, R.id.tv_drop_out, "field 'mTvDropOut'", TextView.class);
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbinding.
    target.mTitleBar = null;
    target.mTvClientInfo = null;
    target.mTvShippingAddress = null;
    target.mTvAboutUs = null;
    target.mTvFeedBack = null;
    target.mTvDropOut = null;

    // Listeners are removed from the stored rows, so clicks can no longer reach a cleared
    // activity.
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
  }
}
