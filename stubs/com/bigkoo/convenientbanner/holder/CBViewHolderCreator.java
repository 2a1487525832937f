// Replacement for ConvenientBanner (not served by any registry), written from the app's callers.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Makes the banner's pages: the banner inflates getLayoutId() and hands the view to createHolder.
 */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
