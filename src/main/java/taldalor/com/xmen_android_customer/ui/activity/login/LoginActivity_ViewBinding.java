/*
 * ButterKnife-style binding for LoginActivity. The constructor finds each required view under the
 * root view, fills the activity's typed view fields and attaches debounced click listeners that
 * all forward to onViewClicked. unbind undoes this once, clearing the fields and the listeners.
 */
package taldalor.com.xmen_android_customer.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses a null value to detect a second call.
   */
  private LoginActivity target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View btnLoginView;
  private View ivAgreeView;
  private View tvTreatyView;
  private View tvSendCodeView;
  private View tvWechatLoginView;
  private View ivWechatLoginView;
  private View tvPrivacyView;


  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // One lookup serves both the field and the listener, so the same view gets both.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'onViewClicked'");
    target.mIvAgree = Utils.castView(view, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treaty, "field 'mTvTreaty' and method 'onViewClicked'");
    target.mTvTreaty = Utils.castView(view, R.id.tv_treaty, "field 'mTvTreaty'", TextView.class);
    tvTreatyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "field 'mTvWechatLgoin' and method 'onViewClicked'");
    target.mTvWechatLgoin = Utils.castView(view, R.id.tv_wechat_login, "field 'mTvWechatLgoin'", TextView.class);
    tvWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat image and the privacy text have no activity field; they only get a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onViewClicked'");
    ivWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtnLogin = null;
    target.mIvAgree = null;
    target.mTvTreaty = null;
    target.mTvSendCode = null;
    target.mTvWechatLgoin = null;

    // Listeners are removed before the views are dropped, so old views cannot call into the
    // activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    tvTreatyView.setOnClickListener(null);
    tvTreatyView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvWechatLoginView.setOnClickListener(null);
    tvWechatLoginView = null;
    ivWechatLoginView.setOnClickListener(null);
    ivWechatLoginView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
