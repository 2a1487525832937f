/*
 * Binds twenty-one views of a CreateStoreCardActivity by resource id into the activity's fields.
 * Clicks on four of them (the car number, the rows with ids ll_wechat and ll_ali, and submit) go
 * to the activity's single onViewClicked(View) method through debouncing listeners. Those four
 * views are also held privately, so unbind() can remove their listeners after it nulls every view
 * field. The binding must be built once the layout is in place, and unbind() may be called only
 * once.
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

public class CreateStoreCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Its null state is what makes a second unbind()
   * fail.
   */
  private CreateStoreCardActivity target;

  /**
   * Stored only to detach the click listener that the constructor attaches.
   */
  private View view2131296964;

  private View view2131296677;

  private View view2131296548;

  private View view2131297199;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity hierarchy.
   */
  public CreateStoreCardActivity_ViewBinding(CreateStoreCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a required id is missing, or its view is not of the expected class, Utils throws
   * IllegalStateException with the quoted field description. Layout ids and field types must
   * therefore stay in step.
   */
  public CreateStoreCardActivity_ViewBinding(final CreateStoreCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvStoreCard = Utils.findRequiredViewAsType(source, R.id.tv_store_card, "field 'mTvStoreCard'", TextView.class);
    target.mTvCardPrices = Utils.findRequiredViewAsType(source, R.id.tv_card_prices, "field 'mTvCardPrices'", TextView.class);
    // findRequiredView returns the plain View used for the listener and the stored field. castView
    // then checks the type before assigning the typed activity field.
    view = Utils.findRequiredView(source, R.id.tv_car_no, "field 'mTvCarNo' and method 'onViewClicked'");
    target.mTvCarNo = Utils.castView(view, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCarNo = Utils.findRequiredViewAsType(source, R.id.ll_car_no, "field 'mLlCarNo'", LinearLayout.class);
    // vLine is declared as a plain View, so the untyped lookup is enough and no cast check
    // happens.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.mTvCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'mTvCardBalance'", TextView.class);
    target.mLlCardBalance = Utils.findRequiredViewAsType(source, R.id.ll_card_balance, "field 'mLlCardBalance'", LinearLayout.class);
    target.mTvCardLimit = Utils.findRequiredViewAsType(source, R.id.tv_card_limit, "field 'mTvCardLimit'", TextView.class);
    target.mRvCardContent = Utils.findRequiredViewAsType(source, R.id.rv_card_content, "field 'mRvCardContent'", RecyclerView.class);
    target.mLlCardContent = Utils.findRequiredViewAsType(source, R.id.ll_card_content, "field 'mLlCardContent'", LinearLayout.class);
    target.mTvFreeLimit = Utils.findRequiredViewAsType(source, R.id.tv_free_limit, "field 'mTvFreeLimit'", TextView.class);
    target.mRvCardFree = Utils.findRequiredViewAsType(source, R.id.rv_card_free, "field 'mRvCardFree'", RecyclerView.class);
    target.mLlFreeContent = Utils.findRequiredViewAsType(source, R.id.ll_free_content, "field 'mLlFreeContent'", LinearLayout.class);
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
    target.mTvTipsOne = Utils.findRequiredViewAsType(source, R.id.tv_tips_one, "field 'mTvTipsOne'", TextView.class);
    target.mTvTipsTwo = Utils.findRequiredViewAsType(source, R.id.tv_tips_two, "field 'mTvTipsTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131297199 = view;
    // Like the other three clickable views, submit reaches onViewClicked with the tapped view, so
    // the handler must branch on it. A repeat tap handled before the debouncer re-enables itself
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateStoreCardActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields are cleared first. After this point, any activity code that reads them sees
    // null.
    target.mTitleBar = null;
    target.mTvStoreCard = null;
    target.mTvCardPrices = null;
    target.mTvCarNo = null;
    target.mLlCarNo = null;
    target.vLine = null;
    target.mTvCardBalance = null;
    target.mLlCardBalance = null;
    target.mTvCardLimit = null;
    target.mRvCardContent = null;
    target.mLlCardContent = null;
    target.mTvFreeLimit = null;
    target.mRvCardFree = null;
    target.mLlFreeContent = null;
    target.mIvSelectWechat = null;
    target.mLlWechat = null;
    target.mIvSelectAli = null;
    target.mLlAli = null;
    target.mTvTipsOne = null;
    target.mTvTipsTwo = null;
    target.mTvSubmit = null;

    // Detaching the listeners releases the anonymous listener objects. They capture the final
    // target and would otherwise keep the activity reachable from the views.
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
  }
}
