/*
 * Looks up the antifreeze detail screen's title bar, progress bar, web-view container and code
 * list in a source view and assigns them to the activity's fields. It also routes clicks on the
 * tv_send view to target.onViewClicked(). unbind() clears those fields and the listener, and a
 * second call throws.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.antifreeze;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AntifreezeDetailActivity_ViewBinding implements Unbinder {
  private AntifreezeDetailActivity target;

  /**
   * Kept only so unbind() can detach the listener; the activity has no field for this view.
   */
  private View tvSendView;

  public AntifreezeDetailActivity_ViewBinding(AntifreezeDetailActivity target) {
    // With no explicit source, views are searched in the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AntifreezeDetailActivity_ViewBinding(final AntifreezeDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mWebBar = Utils.findRequiredViewAsType(source, R.id.web_bar, "field 'mWebBar'", ProgressBar.class);
    target.mLlWebView = Utils.findRequiredViewAsType(source, R.id.ll_web_view, "field 'mLlWebView'", LinearLayout.class);
    target.mRvAntifreezeCode = Utils.findRequiredViewAsType(source, R.id.rv_antifreeze_code, "field 'mRvAntifreezeCode'", RecyclerView.class);
    View view;
    // Butter Knife's findRequiredView throws when the id is absent, so the layout must contain
    // tv_send.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked is not fired twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AntifreezeDetailActivity target = this.target;
    // Clearing target below is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWebBar = null;
    target.mLlWebView = null;
    target.mRvAntifreezeCode = null;

    // The listener is removed before the reference is dropped so the view no longer calls into the
    // released activity.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
