/*
 * Connects BookStoreItemActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields, and attaches click handlers to the booking time text, the submit
 * text and the change-store row. All three handlers forward to onViewClicked. unbind reverses this
 * by clearing the fields and listeners, and it may run only once.
 */
package taldalor.com.xmen_android_customer.ui.activity.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BookStoreItemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings are already cleared.
   */
  private BookStoreItemActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners.
   */
  private View view2131296940;

  private View view2131297199;

  private View view2131296567;

  public BookStoreItemActivity_ViewBinding(BookStoreItemActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BookStoreItemActivity_ViewBinding(final BookStoreItemActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted field name identifies
    // the binding in that message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    target.mTvLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_link_man, "field 'mTvLinkMan'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // Looked up once and then cast, so the same view fills the field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_book_time, "field 'mTvBookTime' and method 'onViewClicked'");
    target.mTvBookTime = Utils.castView(view, R.id.tv_book_time, "field 'mTvBookTime'", TextView.class);
    view2131296940 = view;
    // The debouncing listener ignores a second click that arrives before the first is handled,
    // e.g. a double tap on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
    target.mTvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'mTvPrices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    // The change-store row is bound only for clicks and gets no field.
    view = Utils.findRequiredView(source, R.id.ll_change_store, "method 'onViewClicked'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookStoreItemActivity target = this.target;
    // A second unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvStoreName = null;
    target.mTvAddress = null;
    target.mTvDistance = null;
    target.mTvCarNo = null;
    target.mTvLinkMan = null;
    target.mTvPhone = null;
    target.mTvBookTime = null;
    target.mTvTitle = null;
    target.mRvItem = null;
    target.mTvPrices = null;
    target.mTvSubmit = null;
    target.mIvImage = null;

    // Removing the listeners drops the views' references to the target activity.
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
  }
}
