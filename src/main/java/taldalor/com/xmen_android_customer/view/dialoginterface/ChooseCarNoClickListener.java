/*
 * Callbacks for a list dialog: an item click with the adapter, view and position, plus add-new and
 * cancel.
 */
package taldalor.com.xmen_android_customer.view.dialoginterface;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ChooseCarNoClickListener {
    void setItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position);

    void addNewCar(View view);
    void cancel(View view);
}
