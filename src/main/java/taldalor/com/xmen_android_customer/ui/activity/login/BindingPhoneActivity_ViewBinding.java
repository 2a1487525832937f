/*
 * Binds BindingPhoneActivity's phone field, delete-phone image and login button to its layout
 * using Butterknife's Utils lookups. The image and the button get debounced listeners that both
 * call onViewClicked(View) with the clicked view. The two clickable views are stored so unbind can
 * detach their listeners once it has cleared the activity's fields.
 */
package taldalor.com.xmen_android_customer.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  private View deletePhoneClickView;
  private View loginClickView;

  /**
   * Uses the activity window's decor view as the search root for every lookup.
   */
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'mIvDeletePhone' and method 'onViewClicked'");
    target.mIvDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'mIvDeletePhone'", ImageView.class);
    deletePhoneClickView = view;
    // Every debounced listener passes the clicked view unchanged, so onViewClicked must branch on
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets the three activity fields to null, then removes both listeners through the stored views.
   * A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    BindingPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mIvDeletePhone = null;
    target.mBtnLogin = null;

    deletePhoneClickView.setOnClickListener(null);
    deletePhoneClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
