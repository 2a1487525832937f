// Replacement for BaseRecyclerViewAdapterHelper (library not served), written from the app's callers.
package com.chad.library.adapter.base.provider;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Draws the rows of one view type in a {@link com.chad.library.adapter.base.MultipleItemRvAdapter}:
 * its layout, its binding, and what a click on the row does.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);

    /** A click on the row, when the adapter has no OnItemClickListener. */
    public void onClick(V helper, T data, int position) {
    }
}
