/*
 * Pair of callbacks for clicks on an item view and on its child views, each passing adapter, view,
 * parent and child positions.
 */
package taldalor.com.xmen_android_customer.interfacepackage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 商城父控件
 */
public interface ShopItemViewClick {
    void ItemViewClickListener(BaseQuickAdapter adapter, View view, int parentPosition, int childPosition);

    void ItemChildrenViewClickListener(BaseQuickAdapter adapter, View view, int parentPosition, int childPosition);

}
