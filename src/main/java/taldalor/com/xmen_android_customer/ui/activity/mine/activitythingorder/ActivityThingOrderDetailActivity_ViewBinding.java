/*
 * Attaches the views of the ActivityThingOrderDetailActivity layout to the activity's fields
 * through ButterKnife. Taps on four of them (the activity block, cancel, pay and copy) go to the
 * single onViewClicked method. All lookups happen in the constructor against one root view. Later,
 * unbind clears every field, removes the four listeners and clears the target, so it may run only
 * once per binding.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activitythingorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityThingOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private ActivityThingOrderDetailActivity target;

  /**
   * References to the four clickable views, held only so unbind can take their listeners off
   * again.
   */
  private View llActView;
  private View tvCancelView;
  private View tvPayView;
  private View tvCopyView;

  /**
   * Searches the whole window from the decor view, so the ids must exist in the activity's
   * inflated layout.
   */
  public ActivityThingOrderDetailActivity_ViewBinding(ActivityThingOrderDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * target is final because the click listeners below capture it. Every required lookup throws
   * IllegalStateException naming the quoted field when its id is missing or its class does not
   * match.
   */
  public ActivityThingOrderDetailActivity_ViewBinding(final ActivityThingOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvActName = Utils.findRequiredViewAsType(source, R.id.tv_act_name, "field 'mTvActName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The field for ll_act is named mLAct; only the id matters for the lookup, and the name shows
    // only in the error text.
    view = Utils.findRequiredView(source, R.id.ll_act, "field 'mLAct' and method 'onViewClicked'");
    target.mLAct = Utils.castView(view, R.id.ll_act, "field 'mLAct'", LinearLayout.class);
    llActView = view;
    // Debouncing suppresses taps in quick succession, which keeps a rapid double tap on a view
    // such as pay or cancel from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvActivityThing = Utils.findRequiredViewAsType(source, R.id.rv_activity_thing, "field 'mRvActivityThing'", RecyclerView.class);
    target.mWebRule = Utils.findRequiredViewAsType(source, R.id.web_rule, "field 'mWebRule'", WebView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvActPrice = Utils.findRequiredViewAsType(source, R.id.tv_act_price, "field 'mTvActPrice'", TextView.class);
    target.mTvPosterPrice = Utils.findRequiredViewAsType(source, R.id.tv_poster_price, "field 'mTvPosterPrice'", TextView.class);
    target.mTvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'mTvReceive'", TextView.class);
    target.mTvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'mTvReceiveAddress'", TextView.class);
    target.mTvPosterTime = Utils.findRequiredViewAsType(source, R.id.tv_poster_time, "field 'mTvPosterTime'", TextView.class);
    target.mTvPosterCom = Utils.findRequiredViewAsType(source, R.id.tv_poster_com, "field 'mTvPosterCom'", TextView.class);
    target.mTvPosterNo = Utils.findRequiredViewAsType(source, R.id.tv_poster_no, "field 'mTvPosterNo'", TextView.class);
    // The copy view goes through the same onViewClicked, which tells the four sources apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvAct = Utils.findRequiredViewAsType(source, R.id.iv_act, "field 'mIvAct'", ImageView.class);
    target.mLlOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'mLlOperate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw instead of running against a
    // torn-down activity.
    ActivityThingOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any call on them after unbind fails with
    // a NullPointerException.
    target.mTitleBar = null;
    target.mTvActName = null;
    target.mTvPrice = null;
    target.mLAct = null;
    target.mTvCancel = null;
    target.mTvPay = null;
    target.mRvActivityThing = null;
    target.mWebRule = null;
    target.mTvOrderNo = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvPayTime = null;
    target.mTvNum = null;
    target.mTvActPrice = null;
    target.mTvPosterPrice = null;
    target.mTvReceive = null;
    target.mTvReceiveAddress = null;
    target.mTvPosterTime = null;
    target.mTvPosterCom = null;
    target.mTvPosterNo = null;
    target.mTvCopy = null;
    target.mIvAct = null;
    target.mLlOperate = null;

    // Each listener holds the activity through target, so it is removed to stop the views from
    // keeping the activity reachable.
    llActView.setOnClickListener(null);
    llActView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
