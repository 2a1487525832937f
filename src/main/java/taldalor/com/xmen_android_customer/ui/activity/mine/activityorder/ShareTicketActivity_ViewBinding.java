/*
 * Connects the views of the ShareTicketActivity layout to the activity's fields through
 * ButterKnife, and sends taps on three of them (the share text, the buy title and the phone icon)
 * to the activity's onViewClicked. The constructor does every lookup at once against a single root
 * view. Later, unbind clears every field and listener it set. A binding supports one unbind only,
 * because the first call drops the target reference and a second call then throws.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activityorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 分享券
 */
public class ShareTicketActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a repeated unbind is detected.
   */
  private ShareTicketActivity target;

  /**
   * Kept only so unbind can take the click listeners off these three views; views without a
   * listener need no such reference.
   */
  private View tvShareView;
  private View tvBuyTitleView;
  private View ivPhoneView;

  /**
   * Searches from the window's decor view, so every id below must exist somewhere in the
   * activity's inflated layout.
   */
  public ShareTicketActivity_ViewBinding(ShareTicketActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when its id is missing or the view has
   * another class, and the quoted text names the field in that error. A layout change that drops
   * an id therefore fails here, not later through a null field.
   */
  public ShareTicketActivity_ViewBinding(final ShareTicketActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'mTvTicketName'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvUse = Utils.findRequiredViewAsType(source, R.id.iv_use, "field 'mIvUse'", ImageView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    target.mIvBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mIvBarCode'", ImageView.class);
    // Clickable views are found and cast in two steps because the same view object is needed for
    // the field, the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    tvShareView = view;
    // DebouncingOnClickListener suppresses taps that arrive in quick succession. The anonymous
    // listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'mTvStoreAddress'", TextView.class);
    target.mTvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'mTvUseTime'", TextView.class);
    target.mTvUseStore = Utils.findRequiredViewAsType(source, R.id.tv_use_store, "field 'mTvUseStore'", TextView.class);
    target.mTvUseOrder = Utils.findRequiredViewAsType(source, R.id.tv_use_order, "field 'mTvUseOrder'", TextView.class);
    target.mTvUseCar = Utils.findRequiredViewAsType(source, R.id.tv_use_car, "field 'mTvUseCar'", TextView.class);
    target.mTvUseCount = Utils.findRequiredViewAsType(source, R.id.tv_use_count, "field 'mTvUseCount'", TextView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mTvCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'mTvCouponCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_title, "field 'mTvBuyTitle' and method 'onViewClicked'");
    target.mTvBuyTitle = Utils.castView(view, R.id.tv_buy_title, "field 'mTvBuyTitle'", TextView.class);
    tvBuyTitleView = view;
    // Uses the same routing as the share view; onViewClicked receives the tapped view and tells
    // the three sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'mTvItem1'", TextView.class);
    target.mTvSharePerson = Utils.findRequiredViewAsType(source, R.id.tv_share_person, "field 'mTvSharePerson'", TextView.class);
    target.mTvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'mTvItem2'", TextView.class);
    target.mTvTimeShare = Utils.findRequiredViewAsType(source, R.id.tv_time_share, "field 'mTvTimeShare'", TextView.class);
    target.mLlUseLog = Utils.findRequiredViewAsType(source, R.id.ll_use_log, "field 'mLlUseLog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onViewClicked'");
    target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup uses only the id ticket_bg; the field name mRlBg differs from it and appears only
    // in the error text.
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.ticket_bg, "field 'mRlBg'", RelativeLayout.class);
    target.mWebRule = Utils.findRequiredViewAsType(source, R.id.web_rule, "field 'mWebRule'", WebView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so any later unbind sees
    // null and throws instead of clearing twice.
    ShareTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvTicketName = null;
    target.mIvShare = null;
    target.mTvStoreName = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mIvUse = null;
    target.mIvCode = null;
    target.mIvBarCode = null;
    target.mTvShare = null;
    target.mTvName = null;
    target.mTvStoreAddress = null;
    target.mTvUseTime = null;
    target.mTvUseStore = null;
    target.mTvUseOrder = null;
    target.mTvUseCar = null;
    target.mTvUseCount = null;
    target.mRvRecommend = null;
    target.mTvCouponCode = null;
    target.mTvBuyTitle = null;
    target.mTvItem1 = null;
    target.mTvSharePerson = null;
    target.mTvItem2 = null;
    target.mTvTimeShare = null;
    target.mLlUseLog = null;
    target.mIvPhone = null;
    target.mRlBg = null;
    target.mWebRule = null;

    // Listeners are removed because each one captured the activity, so otherwise the views would
    // keep it reachable.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvBuyTitleView.setOnClickListener(null);
    tvBuyTitleView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}
