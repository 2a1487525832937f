/*
 * Binds CompleteNameActivity's name field and login button to its layout through Butterknife's
 * Utils lookups and gives the button a debounced listener. The listener calls the no-argument
 * onViewClicked and drops the clicked view. unbind clears both fields, detaches the listener and
 * throws IllegalStateException if called a second time.
 */
package taldalor.com.xmen_android_customer.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import taldalor.com.xmen_android_customer.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompleteNameActivity_ViewBinding implements Unbinder {
  private CompleteNameActivity target;

  private View loginClickView;

  public CompleteNameActivity_ViewBinding(CompleteNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteNameActivity_ViewBinding(final CompleteNameActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no view, so the clicked view is discarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompleteNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mBtnLogin = null;

    // The stored view is used because target.mBtnLogin has already been set to null above.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
