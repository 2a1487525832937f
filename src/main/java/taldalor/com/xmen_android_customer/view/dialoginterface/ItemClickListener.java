/*
 * An item click callback that forwards a BaseQuickAdapter, the clicked view and the item's
 * position.
 */
package taldalor.com.xmen_android_customer.view.dialoginterface;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ItemClickListener {
    void itemClickListener(BaseQuickAdapter adapter, View view, int position);
}
