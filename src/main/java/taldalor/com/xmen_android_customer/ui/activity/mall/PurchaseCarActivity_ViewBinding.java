/*
 * Binds the purchase car screen's views to a PurchaseCarActivity, storing twelve views as fields
 * and sending clicks on five of them to onViewClicked. Construction looks up each view under a
 * root view and attaches debounced listeners. The clickable views are also kept in this object's
 * fields, and unbind uses them to detach the listeners and clear the activity's fields, only once.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PurchaseCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private PurchaseCarActivity target;

  private View view2131296511;

  private View view2131296644;

  private View view2131296944;

  private View view2131297100;

  private View view2131296671;

  /**
   * Searches the activity window's decor view, so the content must already be set.
   */
  public PurchaseCarActivity_ViewBinding(PurchaseCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view, or a view of the wrong type, throws at the point where it is looked up. Any
   * fields and listeners set before that point stay in place.
   */
  public PurchaseCarActivity_ViewBinding(final PurchaseCarActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvGoodsCar = Utils.findRequiredViewAsType(source, R.id.rv_goods_car, "field 'mRvGoodsCar'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // The select-all icon and its row each get a listener, so a tap on either one reaches
    // onViewClicked, where the view's id tells them apart.
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'mIvSelectAll' and method 'onViewClicked'");
    target.mIvSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    view2131296511 = view;
    // Debouncing suppresses clicks that arrive right after another one, so one fast double tap
    // calls the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'mLlSelectAll' and method 'onViewClicked'");
    target.mLlSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'mLlSelectAll'", LinearLayout.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sum text is only stored; it has no listener.
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'mTvButton' and method 'onViewClicked'");
    target.mTvButton = Utils.castView(view, R.id.tv_button, "field 'mTvButton'", TextView.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'mLlSum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onViewClicked'");
    target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_recommend, "field 'mLlVipRecommend' and method 'onViewClicked'");
    target.mLlVipRecommend = Utils.castView(view, R.id.ll_vip_recommend, "field 'mLlVipRecommend'", LinearLayout.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The VIP level icon and tips are bound without listeners.
    target.mIvVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'mIvVipLevel'", ImageView.class);
    target.mTvVipTips = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'mTvVipTips'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseCarActivity target = this.target;
    // Calling unbind a second time throws here instead of failing on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvGoodsCar = null;
    target.mSwipeLayout = null;
    target.mIvSelectAll = null;
    target.mLlSelectAll = null;
    target.mTvSum = null;
    target.mTvButton = null;
    target.mLlSum = null;
    target.mTvOpenVip = null;
    target.mLlVipRecommend = null;
    target.mIvVipLevel = null;
    target.mTvVipTips = null;

    // Each listener is removed before its field is cleared, because the listener holds the
    // activity.
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
  }
}
