/*
 * Callback with one no-argument method, checkStoreStatus, left to implementers.
 */
package taldalor.com.xmen_android_customer.interfacepackage;

public interface CheckApplyStoreListener {
    void checkStoreStatus();
}
