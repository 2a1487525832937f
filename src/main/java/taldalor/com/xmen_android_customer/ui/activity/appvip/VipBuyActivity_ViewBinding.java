/*
 * Binds VipBuyActivity's layout views into the activity's fields, connects ten clickable views to
 * its onViewClicked method, and releases them in unbind. The constructor searches one root view
 * for each id and casts each view it finds to the field's type. It also stores clickable views
 * privately, so unbind can detach their listeners after nulling the activity's fields.
 * Construction comes before the single allowed unbind call.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.shadow.ShadowContainer;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipBuyActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private VipBuyActivity target;

  /**
   * These View fields hold only the clickable views. They are kept so the listeners can be
   * removed, even on views the activity has no field for.
   */
  private View view2131296453;

  private View view2131297220;

  private View view2131296454;

  private View view2131296950;

  private View view2131296964;

  private View view2131297023;

  private View view2131297028;

  private View view2131297046;

  private View view2131297128;

  private View view2131297087;

  /**
   * Searches under the window's decor view, so the activity's content must already be set. A
   * missing id throws rather than yielding null.
   */
  public VipBuyActivity_ViewBinding(VipBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookup order does not change the result, because each id is resolved on its own under source.
   * The first missing or mistyped view stops construction with an IllegalStateException that names
   * it.
   */
  public VipBuyActivity_ViewBinding(final VipBuyActivity target, View source) {
    this.target = target;

    View view;
    target.mVpVipType = Utils.findRequiredViewAsType(source, R.id.vp_vip_type, "field 'mVpVipType'", ViewPager.class);
    target.mRvVipOffer = Utils.findRequiredViewAsType(source, R.id.rv_vip_offer, "field 'mRvVipOffer'", RecyclerView.class);
    target.mRvCardType = Utils.findRequiredViewAsType(source, R.id.rv_card_type, "field 'mRvCardType'", RecyclerView.class);
    // Found untyped first so the exact View can be stored for unbinding, then cast to ImageView
    // for the activity's field.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'onViewClicked'");
    target.mIvAgree = Utils.castView(view, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    view2131296453 = view;
    // The anonymous listener holds the final target. Every listener here calls the same
    // onViewClicked, so the activity branches on the clicked view. The debouncing base class drops
    // a repeat click that arrives before the previous click's handling has re-enabled clicks.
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
    view = Utils.findRequiredView(source, R.id.iv_agree_rule, "field 'mIvAgreeRule' and method 'onViewClicked'");
    target.mIvAgreeRule = Utils.castView(view, R.id.iv_agree_rule, "field 'mIvAgreeRule'", ImageView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'mTvCardTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mTvBuyNow' and method 'onViewClicked'");
    target.mTvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'mTvBuyNow'", TextView.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_car_no, "field 'mTvCarNo' and method 'onViewClicked'");
    target.mTvCarNo = Utils.castView(view, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // A plain EditText with no listener; only its field is set.
    target.mEtIntroductionName = Utils.findRequiredViewAsType(source, R.id.et_introduction_name, "field 'mEtIntroductionName'", EditText.class);
    target.mLlIntroductionName = Utils.findRequiredViewAsType(source, R.id.ll_introduction_name, "field 'mLlIntroductionName'", LinearLayout.class);
    target.mTvProtocolTwo = Utils.findRequiredViewAsType(source, R.id.tv_protocol_two, "field 'mTvProtocolTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'mTvFree' and method 'onViewClicked'");
    target.mTvFree = Utils.castView(view, R.id.tv_free, "field 'mTvFree'", TextView.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAgreeOne = Utils.findRequiredViewAsType(source, R.id.ll_agree_one, "field 'mLlAgreeOne'", LinearLayout.class);
    target.mLlAgreeTwo = Utils.findRequiredViewAsType(source, R.id.ll_agree_two, "field 'mLlAgreeTwo'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'mTvInvoice' and method 'onViewClicked'");
    target.mTvInvoice = Utils.castView(view, R.id.tv_invoice, "field 'mTvInvoice'", TextView.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCarNo = Utils.findRequiredViewAsType(source, R.id.ll_car_no, "field 'mLlCarNo'", LinearLayout.class);
    target.mLlCardType = Utils.findRequiredViewAsType(source, R.id.ll_card_type, "field 'mLlCardType'", LinearLayout.class);
    target.mTvRegisterCar = Utils.findRequiredViewAsType(source, R.id.tv_register_car, "field 'mTvRegisterCar'", TextView.class);
    target.mScInfo = Utils.findRequiredViewAsType(source, R.id.sc_info, "field 'mScInfo'", ShadowContainer.class);
    target.mLlPlatformOffer = Utils.findRequiredViewAsType(source, R.id.ll_platform_offer, "field 'mLlPlatformOffer'", LinearLayout.class);
    // tv_pre and tv_next get a click listener but no activity field. The activity can react to
    // taps on them but has no reference for changing them.
    view = Utils.findRequiredView(source, R.id.tv_pre, "method 'onViewClicked'");
    // Only this binding holds the view, and unbind needs it to detach the listener.
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException if already called. Otherwise it marks the binding released, nulls
   * the activity's twenty-six view fields and then detaches the ten listeners.
   */
  @Override
  public void unbind() {
    VipBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set before clearing, so a second call is refused by the check above.
    this.target = null;

    target.mVpVipType = null;
    target.mRvVipOffer = null;
    target.mRvCardType = null;
    target.mIvAgree = null;
    target.mTvTreaty = null;
    target.mIvAgreeRule = null;
    target.mTvPrice = null;
    target.mTvCardTime = null;
    target.mTvBuyNow = null;
    target.mTitleBar = null;
    target.mTvCarNo = null;
    target.mTvExperienceStoreName = null;
    target.mLlStoreName = null;
    target.mEtIntroductionName = null;
    target.mLlIntroductionName = null;
    target.mTvProtocolTwo = null;
    target.mTvFree = null;
    target.mLlAgreeOne = null;
    target.mLlAgreeTwo = null;
    target.mLlBottom = null;
    target.mTvInvoice = null;
    target.mLlCarNo = null;
    target.mLlCardType = null;
    target.mTvRegisterCar = null;
    target.mScInfo = null;
    target.mLlPlatformOffer = null;

    // Uses the privately kept views. tv_pre and tv_next were never stored on the activity, and its
    // other fields are already null at this point.
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
  }
}
