// Replacement for ConvenientBanner (not served by any registry), written from the app's callers.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    /**
     * The tapped page's index in the data list.
     */
    void onItemClick(int position);
}
