/*
 * Callback for a click inside a nested list, passing adapter, view, parent and child positions.
 */
package taldalor.com.xmen_android_customer.interfacepackage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 子项的接口类
 */
public interface ChildAdapteritemClick {
    void childenItemClick(BaseQuickAdapter quickAdapter, View view, int parentPosition, int childPosition);
}
