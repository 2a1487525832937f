/*
 * One service entry with an id, an int onlineBook value and a service price, all exposed
 * read-only.
 */
package taldalor.com.xmen_android_customer.data.store;

public class StoreWashBeautyBean {

    private long id;
    private int onlineBook;
    private double servicePrice;

    public long getId() {
        return id;
    }

    public int getOnlineBook() {
        return onlineBook;
    }

    public double getServicePrice() {
        return servicePrice;
    }
}
