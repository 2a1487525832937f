/*
 * Fills the title bar and maintenance list fields of a ChangeMaintenanceActivity from its layout
 * and clears them again in unbind(). No click listeners are attached.
 */
package taldalor.com.xmen_android_customer.ui.activity.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeMaintenanceActivity_ViewBinding implements Unbinder {
  private ChangeMaintenanceActivity target;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   */
  public ChangeMaintenanceActivity_ViewBinding(ChangeMaintenanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMaintenanceActivity_ViewBinding(ChangeMaintenanceActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvMaintenance = Utils.findRequiredViewAsType(source, R.id.rv_maintenance, "field 'mRvMaintenance'", RecyclerView.class);
  }

  /**
   * A second call throws, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    ChangeMaintenanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvMaintenance = null;
  }
}
