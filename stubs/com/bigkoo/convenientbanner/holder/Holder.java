// Replacement for ConvenientBanner (not served by any registry), written from the app's callers.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * One banner page: finds its views once, then shows each data item it is given.
 */
public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
