/*
 * Binds the views of ShowVipActivity's layout into the activity's fields, connects thirteen of
 * them to its onViewClicked method, and undoes both on request. The constructor looks up each id
 * under one root view, casts the result to the field's type and stores it on the target. Clickable
 * views are also kept in private fields here. unbind is called once, after construction, and
 * clears the target's fields and those listeners. Every clickable view leads to the same callback,
 * so the activity tells them apart by the view it receives.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.shadow.ShadowContainer;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShowVipActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It also serves as the state flag for unbind, which sets it to null so
   * that a second call fails straight away.
   */
  private ShowVipActivity target;

  /**
   * This field and the other View fields each hold one clickable view found in the constructor.
   * They are kept only so that unbind can remove that view's listener.
   */
  private View view2131297128;

  private View view2131297087;

  private View view2131297023;

  private View view2131296964;

  private View view2131296453;

  private View view2131297220;

  private View view2131296454;

  private View view2131297028;

  private View view2131296950;

  private View view2131296984;

  private View view2131297046;

  private View view2131296751;

  private View view2131296948;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set. Otherwise the lookups find nothing and throw.
   */
  public ShowVipActivity_ViewBinding(ShowVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each lookup throws IllegalStateException, naming the
   * quoted field or method, when the id is missing or the view has the wrong type. A layout that
   * drops or retypes any of these views therefore fails here, not later with a null field.
   */
  public ShowVipActivity_ViewBinding(final ShowVipActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view through its lookup, cast and listener
    // registration.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // Clickable views take two steps: an untyped lookup, so the same View can be stored for
    // unbinding, then castView, which gives the activity its typed field.
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'mTvPre' and method 'onViewClicked'");
    target.mTvPre = Utils.castView(view, R.id.tv_pre, "field 'mTvPre'", ImageView.class);
    // Kept so unbind can remove the listener; the activity's own field is cleared separately.
    view2131297128 = view;
    // The anonymous listener captures target directly, which is why unbind detaches it; otherwise
    // the view would keep the activity reachable. The debouncing base class drops a repeat click
    // that arrives before the previous click's handling has re-enabled clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each clickable view passes itself to this one method, so the handling depends on the id
        // of v.
        target.onViewClicked(v);
      }
    });
    target.mVpVipType = Utils.findRequiredViewAsType(source, R.id.vp_vip_type, "field 'mVpVipType'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", ImageView.class);
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvVipOffer = Utils.findRequiredViewAsType(source, R.id.rv_vip_offer, "field 'mRvVipOffer'", RecyclerView.class);
    target.mRvCardType = Utils.findRequiredViewAsType(source, R.id.rv_card_type, "field 'mRvCardType'", RecyclerView.class);
    // A TextView made clickable here; tapping it reaches the same onViewClicked as the image
    // views.
    view = Utils.findRequiredView(source, R.id.tv_experience_store_name, "field 'mTvExperienceStoreName' and method 'onViewClicked'");
    target.mTvExperienceStoreName = Utils.castView(view, R.id.tv_experience_store_name, "field 'mTvExperienceStoreName'", TextView.class);
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlStoreName = Utils.findRequiredViewAsType(source, R.id.ll_store_name, "field 'mLlStoreName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_car_no, "field 'mTvCarNo' and method 'onViewClicked'");
    target.mTvCarNo = Utils.castView(view, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCarNo = Utils.findRequiredViewAsType(source, R.id.ll_car_no, "field 'mLlCarNo'", LinearLayout.class);
    target.mEtIntroductionName = Utils.findRequiredViewAsType(source, R.id.et_introduction_name, "field 'mEtIntroductionName'", EditText.class);
    target.mLlIntroductionName = Utils.findRequiredViewAsType(source, R.id.ll_introduction_name, "field 'mLlIntroductionName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'onViewClicked'");
    target.mIvAgree = Utils.castView(view, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treaty, "field 'mTvTreaty' and method 'onViewClicked'");
    target.mTvTreaty = Utils.castView(view, R.id.tv_treaty, "field 'mTvTreaty'", TextView.class);
    view2131297220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAgreeOne = Utils.findRequiredViewAsType(source, R.id.ll_agree_one, "field 'mLlAgreeOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_agree_rule, "field 'mIvAgreeRule' and method 'onViewClicked'");
    target.mIvAgreeRule = Utils.castView(view, R.id.iv_agree_rule, "field 'mIvAgreeRule'", ImageView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvProtocolTwo = Utils.findRequiredViewAsType(source, R.id.tv_protocol_two, "field 'mTvProtocolTwo'", TextView.class);
    target.mLlAgreeTwo = Utils.findRequiredViewAsType(source, R.id.ll_agree_two, "field 'mLlAgreeTwo'", LinearLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'mTvCardTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'mTvFree' and method 'onViewClicked'");
    target.mTvFree = Utils.castView(view, R.id.tv_free, "field 'mTvFree'", TextView.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mTvBuyNow' and method 'onViewClicked'");
    target.mTvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'mTvBuyNow'", TextView.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvRegisterCar = Utils.findRequiredViewAsType(source, R.id.tv_register_car, "field 'mTvRegisterCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_car, "field 'mTvChangeCar' and method 'onViewClicked'");
    target.mTvChangeCar = Utils.castView(view, R.id.tv_change_car, "field 'mTvChangeCar'", TextView.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlRegisterCar = Utils.findRequiredViewAsType(source, R.id.ll_register_car, "field 'mLlRegisterCar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'mTvInvoice' and method 'onViewClicked'");
    target.mTvInvoice = Utils.castView(view, R.id.tv_invoice, "field 'mTvInvoice'", TextView.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVpCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mVpCard'", ViewPager.class);
    target.mIvCarBrand = Utils.findRequiredViewAsType(source, R.id.iv_car_brand, "field 'mIvCarBrand'", ImageView.class);
    target.mLlBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'mLlBuy'", LinearLayout.class);
    // The RelativeLayout is clickable as well as tv_free. A tap on either reaches onViewClicked
    // with its own view as the argument.
    view = Utils.findRequiredView(source, R.id.rl_free, "field 'mRlFree' and method 'onViewClicked'");
    target.mRlFree = Utils.castView(view, R.id.rl_free, "field 'mRlFree'", RelativeLayout.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_more, "field 'mTvBuyMore' and method 'onViewClicked'");
    target.mTvBuyMore = Utils.castView(view, R.id.tv_buy_more, "field 'mTvBuyMore'", TextView.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'mLlShow'", LinearLayout.class);
    target.mLlCardType = Utils.findRequiredViewAsType(source, R.id.ll_card_type, "field 'mLlCardType'", LinearLayout.class);
    // mShadowContainer and mScInfo are both ShadowContainer but come from different ids, so they
    // hold separate views.
    target.mShadowContainer = Utils.findRequiredViewAsType(source, R.id.shadowContainer, "field 'mShadowContainer'", ShadowContainer.class);
    // Bound without a type check, so the field holds a plain View and any view class with this id
    // is accepted.
    target.mViewStore = Utils.findRequiredView(source, R.id.view_store, "field 'mViewStore'");
    target.mViewCar = Utils.findRequiredView(source, R.id.view_car, "field 'mViewCar'");
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.mLlPlatformOffer = Utils.findRequiredViewAsType(source, R.id.ll_platform_offer, "field 'mLlPlatformOffer'", LinearLayout.class);
    target.mTvRegisterCarName = Utils.findRequiredViewAsType(source, R.id.tv_register_car_name, "field 'mTvRegisterCarName'", TextView.class);
    target.mScInfo = Utils.findRequiredViewAsType(source, R.id.sc_info, "field 'mScInfo'", ShadowContainer.class);
  }

  /**
   * Fails with IllegalStateException on a second call, because target is nulled before anything
   * else. After it returns, all the activity's bound view fields are null, so any later code that
   * touches them gets a NullPointerException.
   */
  @Override
  public void unbind() {
    ShowVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so even if a later step throws, a repeat call is still
    // rejected by the check above.
    this.target = null;

    // Drops every view reference held by the activity, including the views that never had a
    // listener.
    target.mTitleBar = null;
    target.mTvPre = null;
    target.mVpVipType = null;
    target.mTvNext = null;
    target.mRvVipOffer = null;
    target.mRvCardType = null;
    target.mTvExperienceStoreName = null;
    target.mLlStoreName = null;
    target.mTvCarNo = null;
    target.mLlCarNo = null;
    target.mEtIntroductionName = null;
    target.mLlIntroductionName = null;
    target.mIvAgree = null;
    target.mTvTreaty = null;
    target.mLlAgreeOne = null;
    target.mIvAgreeRule = null;
    target.mTvProtocolTwo = null;
    target.mLlAgreeTwo = null;
    target.mTvPrice = null;
    target.mTvCardTime = null;
    target.mTvFree = null;
    target.mTvBuyNow = null;
    target.mLlBottom = null;
    target.mTvRegisterCar = null;
    target.mTvChangeCar = null;
    target.mLlRegisterCar = null;
    target.mTvInvoice = null;
    target.mVpCard = null;
    target.mIvCarBrand = null;
    target.mLlBuy = null;
    target.mRlFree = null;
    target.mTvBuyMore = null;
    target.mLlShow = null;
    target.mLlCardType = null;
    target.mShadowContainer = null;
    target.mViewStore = null;
    target.mViewCar = null;
    target.tvOne = null;
    target.mLlPlatformOffer = null;
    target.mTvRegisterCarName = null;
    target.mScInfo = null;

    // Listeners are removed through the views kept here, not through target's fields, which were
    // just nulled. Each removal breaks the link from the view to the captured activity.
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
  }
}
