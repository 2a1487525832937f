/*
 * Connects MaintainActivity's mTitleBar field to the title_bar view in its window, and clears the
 * field again on unbind.
 */
package taldalor.com.xmen_android_customer.ui.activity.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MaintainActivity_ViewBinding implements Unbinder {
	private MaintainActivity target;

	@UiThread
	public MaintainActivity_ViewBinding(MaintainActivity target) {
		// With no root given, the search starts from the window's decor view, so title_bar is only
		// found once the activity's layout has been set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MaintainActivity_ViewBinding(MaintainActivity target, View source) {
		this.target = target;

		// Throws if no view has the id title_bar or that view is not a TitleBar. The quoted field
		// text names the field in that error.
		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MaintainActivity target = this.target;
		// Clearing target before the field means a second unbind call fails here instead of
		// touching the activity again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleBar = null;
	}
}
