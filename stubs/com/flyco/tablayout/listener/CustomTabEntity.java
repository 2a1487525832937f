// Replacement for FlycoTabLayout (not served by any registry), written from the app's callers.
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout.
 */
public interface CustomTabEntity {

    String getTabTitle();
}
