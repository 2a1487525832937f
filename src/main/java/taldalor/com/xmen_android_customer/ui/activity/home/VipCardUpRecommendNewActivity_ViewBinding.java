/*
 * Connects VipCardUpRecommendNewActivity to its layout. The constructor finds each required view
 * under a root view, casts it and stores it in the activity's fields. Three of those views also
 * get click listeners that all call the activity's onViewClicked(View). unbind() reverses this by
 * clearing the fields and detaching the listeners, and it may be called only once per binding.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class VipCardUpRecommendNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null here marks the binding as already cleared.
   */
  private VipCardUpRecommendNewActivity target;

  /**
   * Kept separately from the activity's fields so unbind() can still reach this view to remove its
   * listener after those fields are nulled.
   */
  private View llAddCarView;

  private View savePosterView;

  private View sharePosterView;

  @UiThread
  public VipCardUpRecommendNewActivity_ViewBinding(VipCardUpRecommendNewActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCardUpRecommendNewActivity_ViewBinding(final VipCardUpRecommendNewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The lookup and the cast are separate steps because the same view is also kept and given a
    // listener; the message names both the field and the handler it feeds.
    view = Utils.findRequiredView(source, R.id.ll_add_car, "field 'mLlAddCar' and method 'onViewClicked'");
    target.mLlAddCar = Utils.castView(view, R.id.ll_add_car, "field 'mLlAddCar'", LinearLayout.class);
    llAddCarView = view;
    // Debounced, so a quick second tap on any bound view is ignored until the first dispatch
    // settles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views call this one handler and pass the clicked view, which lets
        // the handler tell them apart.
        target.onViewClicked(clicked);
      }
    });
    target.mTvAllRecommend = Utils.findRequiredViewAsType(source, R.id.tv_all_recommend, "field 'mTvAllRecommend'", TextView.class);
    target.mTvAllUseful = Utils.findRequiredViewAsType(source, R.id.tv_all_useful, "field 'mTvAllUseful'", TextView.class);
    target.mRvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'mRvCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_poster, "field 'mTvSavePoster' and method 'onViewClicked'");
    target.mTvSavePoster = Utils.castView(view, R.id.tv_save_poster, "field 'mTvSavePoster'", TextView.class);
    savePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_poster, "field 'mTvSharePoster' and method 'onViewClicked'");
    target.mTvSharePoster = Utils.castView(view, R.id.tv_share_poster, "field 'mTvSharePoster'", TextView.class);
    sharePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_header_icon, "field 'mIvHeaderIcon'", ImageView.class);
    target.mTvNameShare = Utils.findRequiredViewAsType(source, R.id.tv_name_share, "field 'mTvNameShare'", TextView.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
    target.mLlPoster = Utils.findRequiredViewAsType(source, R.id.ll_poster, "field 'mLlPoster'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCardUpRecommendNewActivity target = this.target;
    // The field is copied and cleared before anything else, so a second call fails here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mLlAddCar = null;
    target.mTvAllRecommend = null;
    target.mTvAllUseful = null;
    target.mRvCard = null;
    target.mTvSavePoster = null;
    target.mTvSharePoster = null;
    target.mIvHeaderIcon = null;
    target.mTvNameShare = null;
    target.mIvQr = null;
    target.mLlPoster = null;

    // The saved references are used here because the target's fields were already set to null
    // above.
    llAddCarView.setOnClickListener(null);
    llAddCarView = null;
    savePosterView.setOnClickListener(null);
    savePosterView = null;
    sharePosterView.setOnClickListener(null);
    sharePosterView = null;
  }
}
