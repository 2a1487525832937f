/*
 * Binds the intro screen's pager, indicator and experience button to InstallActivity and sends
 * that button's clicks to its no-argument onViewClicked. The button is kept in a private field so
 * unbind can remove its listener. unbind may run only once.
 */
package taldalor.com.xmen_android_customer.ui.activity.common;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

public class InstallActivity_ViewBinding implements Unbinder {
  private InstallActivity target;

  private View tvExperienceView;

  public InstallActivity_ViewBinding(InstallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InstallActivity_ViewBinding(final InstallActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class.
    target.mVpInstall = Utils.findRequiredViewAsType(source, R.id.vp_install, "field 'mVpInstall'", ViewPager.class);
    target.mIndicatorLine = Utils.findRequiredViewAsType(source, R.id.indicator_line, "field 'mIndicatorLine'", ViewPagerIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'mTvExperience' and method 'onViewClicked'");
    target.mTvExperience = Utils.castView(view, R.id.tv_experience, "field 'mTvExperience'", TextView.class);
    tvExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because onViewClicked takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InstallActivity target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpInstall = null;
    target.mIndicatorLine = null;
    target.mTvExperience = null;

    // Removing the listener stops the button from keeping the activity reachable.
    tvExperienceView.setOnClickListener(null);
    tvExperienceView = null;
  }
}
