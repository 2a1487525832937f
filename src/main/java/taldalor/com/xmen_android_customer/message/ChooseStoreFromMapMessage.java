/*
 * Event holding one store id; the constructor is the only place where it is set.
 */
package taldalor.com.xmen_android_customer.message;

/**
 * Posted when a store is chosen on the map; the store tab loads it.
 */
public class ChooseStoreFromMapMessage {
    private long storeId;

    public ChooseStoreFromMapMessage(long storeId) {
        this.storeId = storeId;
    }

    public long getStoreId() {
        return storeId;
    }
}
