/*
 * Fills ChooseMallCategoryActivity's title bar and two RecyclerView fields from the layout views
 * with matching ids, and nulls them again when unbind is called.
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

public class ChooseMallCategoryActivity_ViewBinding implements Unbinder {
	private ChooseMallCategoryActivity target;

	@UiThread
	public ChooseMallCategoryActivity_ViewBinding(ChooseMallCategoryActivity target) {
		// Searching from the window's decor view covers all the content set on the activity.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChooseMallCategoryActivity_ViewBinding(ChooseMallCategoryActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when an id is absent or its view is of another type, and
		// uses the quoted field text in the message. Both RecyclerViews must exist, because the
		// activity sets layout managers and adapters on them.
		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
		target.mRvCategoryFirst = Utils.findRequiredViewAsType(source, R.id.rv_category_first, "field 'mRvCategoryFirst'", RecyclerView.class);
		target.mRvCategorySecond = Utils.findRequiredViewAsType(source, R.id.rv_category_second, "field 'mRvCategorySecond'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChooseMallCategoryActivity target = this.target;
		// Because target is nulled before the fields, calling unbind twice throws here instead of
		// clearing them again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleBar = null;
		target.mRvCategoryFirst = null;
		target.mRvCategorySecond = null;
	}
}
