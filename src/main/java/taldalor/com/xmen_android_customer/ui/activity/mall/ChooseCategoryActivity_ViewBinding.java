/*
 * Looks up ChooseCategoryActivity's title bar and its two category RecyclerViews by id, stores
 * them in the activity's fields, and nulls those fields again on unbind.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseCategoryActivity_ViewBinding implements Unbinder {
	private ChooseCategoryActivity target;

	@UiThread
	public ChooseCategoryActivity_ViewBinding(ChooseCategoryActivity target) {
		// With no root given, the search starts from the window's decor view, so it covers the
		// whole layout set on the activity.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChooseCategoryActivity_ViewBinding(ChooseCategoryActivity target, View source) {
		this.target = target;

		// Each lookup throws if its id is missing or the view has another type, and names the
		// field in the message. A layout that lacks any of these three views therefore fails at
		// bind time.
		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
		target.mRvCategoryFirst = Utils.findRequiredViewAsType(source, R.id.rv_category_first, "field 'mRvCategoryFirst'", RecyclerView.class);
		target.mRvCategorySecond = Utils.findRequiredViewAsType(source, R.id.rv_category_second, "field 'mRvCategorySecond'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChooseCategoryActivity target = this.target;
		// target is nulled before the fields are cleared, so a second unbind throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleBar = null;
		target.mRvCategoryFirst = null;
		target.mRvCategorySecond = null;
	}
}
