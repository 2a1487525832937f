/*
 * Wires the membership application screen's views to its activity: the constructor looks up each
 * view under the given root and stores it in the activity's package-visible fields. For eight of
 * those views it also installs a click listener that forwards to the activity's onViewClicked with
 * the tapped view. unbind undoes this by nulling the activity's fields and detaching each
 * listener, and it may run only once per instance. All eight listeners call the same handler, so
 * the activity tells the taps apart by the View argument.
 */
package taldalor.com.xmen_android_customer.ui.activity.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApplyForMemberShipActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks this binding as used up.
   */
  private ApplyForMemberShipActivity target;

  /**
   * Each of the eight View fields keeps one clickable view only so that unbind can remove its
   * listener later.
   */
  private View view2131296919;

  private View view2131296460;

  private View view2131296489;

  private View view2131296488;

  private View view2131297199;

  private View view2131296472;

  private View view2131296474;

  private View view2131296473;

  public ApplyForMemberShipActivity_ViewBinding(ApplyForMemberShipActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForMemberShipActivity_ViewBinding(final ApplyForMemberShipActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the layout lacks that id or the view has a
    // different type; the quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'mEtStoreName'", EditText.class);
    // A clickable view is fetched as a plain View and cast separately for the field, and that same
    // instance is then kept and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view2131296919 = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on; every listener below does the same.
        target.onViewClicked(p0);
      }
    });
    // Views that take no taps are bound with a single findRequiredViewAsType call and get no
    // listener.
    target.mEtDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_details_address, "field 'mEtDetailsAddress'", EditText.class);
    target.mEtBusinessNumber = Utils.findRequiredViewAsType(source, R.id.et_business_number, "field 'mEtBusinessNumber'", EditText.class);
    target.mGvStorePhoto = Utils.findRequiredViewAsType(source, R.id.gv_store_photo, "field 'mGvStorePhoto'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_business_number, "field 'mIvBusinessNumber' and method 'onViewClicked'");
    target.mIvBusinessNumber = Utils.castView(view, R.id.iv_business_number, "field 'mIvBusinessNumber'", ImageView.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_pos, "field 'mIvIdPos' and method 'onViewClicked'");
    target.mIvIdPos = Utils.castView(view, R.id.iv_id_pos, "field 'mIvIdPos'", ImageView.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_back, "field 'mIvIdBack' and method 'onViewClicked'");
    target.mIvIdBack = Utils.castView(view, R.id.iv_id_back, "field 'mIvIdBack'", ImageView.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_business, "field 'mIvDeleteBusiness' and method 'onViewClicked'");
    target.mIvDeleteBusiness = Utils.castView(view, R.id.iv_delete_business, "field 'mIvDeleteBusiness'", ImageView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_id_pos, "field 'mIvDeleteIdPos' and method 'onViewClicked'");
    target.mIvDeleteIdPos = Utils.castView(view, R.id.iv_delete_id_pos, "field 'mIvDeleteIdPos'", ImageView.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_id_back, "field 'mIvDeleteIdBack' and method 'onViewClicked'");
    target.mIvDeleteIdBack = Utils.castView(view, R.id.iv_delete_id_back, "field 'mIvDeleteIdBack'", ImageView.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyForMemberShipActivity target = this.target;
    // A second unbind call fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind, so it must not
    // use them afterwards.
    target.mTitleBar = null;
    target.mEtName = null;
    target.mEtMobile = null;
    target.mEtStoreName = null;
    target.mTvAddress = null;
    target.mEtDetailsAddress = null;
    target.mEtBusinessNumber = null;
    target.mGvStorePhoto = null;
    target.mIvBusinessNumber = null;
    target.mIvIdPos = null;
    target.mIvIdBack = null;
    target.mTvSubmit = null;
    target.mIvDeleteBusiness = null;
    target.mIvDeleteIdPos = null;
    target.mIvDeleteIdBack = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity through the
    // captured target.
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
  }
}
