/*
 * Connects a BuyActActivity to its layout. The constructor looks up seventeen views by resource id
 * and stores them in the activity's fields. Six of those views get debouncing click listeners that
 * all call the activity's single onViewClicked(View) method. Each clickable view is also kept in a
 * private field so that unbind() can later detach its listener. unbind() may run only once, and
 * afterwards the activity's view fields are null.
 */
package taldalor.com.xmen_android_customer.ui.activity.store;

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

public class BuyActActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind() sets it to null and uses that null state to detect a
   * repeated call.
   */
  private BuyActActivity target;

  /**
   * These private view fields exist only so unbind() can clear the listeners. Each one matches one
   * setOnClickListener call in the constructor.
   */
  private View view2131296548;

  private View view2131296498;

  private View view2131296451;

  private View view2131296964;

  private View view2131296677;

  private View view2131297113;

  /**
   * Searches the whole window starting from the decor view. The activity's content must already be
   * in place when this runs, or the required lookups fail.
   */
  public BuyActActivity_ViewBinding(BuyActActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws IllegalStateException, naming the quoted field, if the id is absent
   * or, for typed lookups, points to a view of another class. A layout change that drops or
   * retypes one of these ids therefore fails here instead of later as a null.
   */
  public BuyActActivity_ViewBinding(final BuyActActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mIvAct = Utils.findRequiredViewAsType(source, R.id.iv_act, "field 'mIvAct'", ImageView.class);
    target.mTvActName = Utils.findRequiredViewAsType(source, R.id.tv_act_name, "field 'mTvActName'", TextView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvActPrices = Utils.findRequiredViewAsType(source, R.id.tv_act_prices, "field 'mTvActPrices'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'mTvOriginalPrice'", TextView.class);
    // Clickable views use the two-step form. findRequiredView returns the plain View used for the
    // listener and the private field, then castView checks the type before assigning the typed
    // activity field.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'mIvMinus' and method 'onViewClicked'");
    target.mIvMinus = Utils.castView(view, R.id.iv_minus, "field 'mIvMinus'", ImageView.class);
    view2131296498 = view;
    // The debouncing listener drops a tap that is handled before it has re-enabled itself on the
    // main thread. A fast double tap on this view therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same handler and pass the tapped view, so the activity
        // must tell them apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    target.mTvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'mTvItemNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_no, "field 'mTvCarNo' and method 'onViewClicked'");
    target.mTvCarNo = Utils.castView(view, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
    target.mIvSelectWechat = Utils.findRequiredViewAsType(source, R.id.iv_select_wechat, "field 'mIvSelectWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
    target.mLlWechat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWechat'", LinearLayout.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSelectAli = Utils.findRequiredViewAsType(source, R.id.iv_select_ali, "field 'mIvSelectAli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'mLlAli' and method 'onViewClicked'");
    target.mLlAli = Utils.castView(view, R.id.ll_ali, "field 'mLlAli'", LinearLayout.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCarNo = Utils.findRequiredViewAsType(source, R.id.ll_car_no, "field 'mLlCarNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyActActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that reads these fields gets null.
    target.mTitleBar = null;
    target.mIvAct = null;
    target.mTvActName = null;
    target.mTvStoreName = null;
    target.mTvActPrices = null;
    target.mTvOriginalPrice = null;
    target.mIvMinus = null;
    target.mTvItemNum = null;
    target.mIvAdd = null;
    target.mTvCarNo = null;
    target.mRvItem = null;
    target.mIvSelectWechat = null;
    target.mLlWechat = null;
    target.mIvSelectAli = null;
    target.mLlAli = null;
    target.mTvPay = null;
    target.mLlCarNo = null;

    // Removing the listeners releases the anonymous listener objects. Each one captures the final
    // target, so without this the views would keep the activity reachable.
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
  }
}
