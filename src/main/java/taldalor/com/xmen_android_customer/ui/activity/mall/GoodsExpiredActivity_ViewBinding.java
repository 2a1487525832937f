/*
 * Looks up the title bar, the tv_more text and the recommendation list in a layout and assigns
 * them to a GoodsExpiredActivity. It also attaches a click listener to tv_more that calls
 * onViewClicked, and unbind undoes all of it.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoodsExpiredActivity_ViewBinding implements Unbinder {
  private GoodsExpiredActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View tvMoreView;

  public GoodsExpiredActivity_ViewBinding(GoodsExpiredActivity target) {
    // Binding against the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsExpiredActivity_ViewBinding(final GoodsExpiredActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a changed
    // layout fails at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener drops clicks that follow one another too quickly before it calls the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsExpiredActivity target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvMore = null;
    target.mRvRecommend = null;

    // Removes the listener so the view no longer holds the anonymous class that refers to the
    // activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
