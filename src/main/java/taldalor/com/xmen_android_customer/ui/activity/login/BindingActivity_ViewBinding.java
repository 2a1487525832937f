/*
 * Connects BindingActivity's view fields to its layout through Butterknife's Utils lookups and
 * installs debounced click listeners on the login button, the agree image and the send-code text.
 * Each listener forwards the clicked view to onViewClicked(View), which branches on its id. The
 * clickable views are also kept in this object, so unbind can detach their listeners after
 * clearing the activity's fields.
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

public class BindingActivity_ViewBinding implements Unbinder {
  private BindingActivity target;

  private View btnLoginClickView;
  private View ivAgreeClickView;
  private View tvSendCodeClickView;

  /**
   * Uses the window's decor view as the root for the view lookups.
   */
  public BindingActivity_ViewBinding(BindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingActivity_ViewBinding(final BindingActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredView lookups throw if the id is missing from the layout or has the
    // wrong type, so the layout must contain every id bound here.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mIvDeletePhone = Utils.findRequiredViewAsType(source, R.id.iv_delete_phone, "field 'mIvDeletePhone'", ImageView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    // Kept so unbind can remove this listener after target.mBtnLogin has been set to null.
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'onViewClicked'");
    target.mIvAgree = Utils.castView(view, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    ivAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTreaty = Utils.findRequiredViewAsType(source, R.id.tv_treaty, "field 'mTvTreaty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    tvSendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's fields and detaches each listener. A second call finds target set to
   * null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    BindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before any other cleanup, so a repeated call fails
    // immediately instead of clearing twice.
    this.target = null;

    target.mEtPhone = null;
    target.mIvDeletePhone = null;
    target.mEtCode = null;
    target.mBtnLogin = null;
    target.mIvAgree = null;
    target.mTvTreaty = null;
    target.mTvSendCode = null;

    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    ivAgreeClickView.setOnClickListener(null);
    ivAgreeClickView = null;
    tvSendCodeClickView.setOnClickListener(null);
    tvSendCodeClickView = null;
  }
}
