/*
 * Read-only status and store id. Both are primitive, so a missing status reads 0, which the listed
 * codes give as pending, not -1.
 */
package taldalor.com.xmen_android_customer.data.apply;

/**
 * The member's store application: status -1 none, 0 pending, 1 approved, 2 to pay, 3 expired, 4 rejected.
 */
public class StoreApplyStatus {
    private int status;
    private long storeId;

    public int getStatus() {
        return status;
    }

    public long getStoreId() {
        return storeId;
    }
}
