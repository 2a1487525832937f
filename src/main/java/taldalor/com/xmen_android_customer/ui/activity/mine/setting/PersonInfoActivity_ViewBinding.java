/*
 * Binds PersonInfoActivity's view fields to layout views by id and routes clicks on the sex,
 * birthday, address and WeChat views to its onViewClicked, following ButterKnife's Unbinder
 * contract. Each of the four clickable views is kept in a field so unbind can detach its listener
 * after clearing the activity's references.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View view2131297176;

  private View view2131296935;

  private View view2131296919;

  private View view2131297064;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onViewClicked'");
    target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    // Stored only so unbind can remove this listener later.
    view2131297176 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onViewClicked'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDriverNo = Utils.findRequiredViewAsType(source, R.id.et_driver_no, "field 'mEtDriverNo'", EditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_linked_wechat, "field 'mTvLinkedWechat' and method 'onViewClicked'");
    target.mTvLinkedWechat = Utils.castView(view, R.id.tv_linked_wechat, "field 'mTvLinkedWechat'", TextView.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the guard above catches any later call.
    this.target = null;

    target.mTitleBar = null;
    target.mEtPhone = null;
    target.mEtName = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mEtDriverNo = null;
    target.mEtCompany = null;
    target.mTvAddress = null;
    target.mTvLinkedWechat = null;

    // Each stored view loses its listener, so no click can reach the activity after unbinding.
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
  }
}
