// Replacement for FlycoTabLayout (not served by any registry), written from the app's callers.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    /** The user tapped a tab other than the current one, which is now current. */
    void onTabSelect(int position);

    /** The user tapped the current tab. */
    void onTabReselect(int position);
}
