/*
 * One store search hit with its name, address and coordinates; latitude and longitude are doubles
 * that stay 0.0 when absent.
 */
package taldalor.com.xmen_android_customer.data.store;

public class SearchStoreBean {

    private String name;
    private String address;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
