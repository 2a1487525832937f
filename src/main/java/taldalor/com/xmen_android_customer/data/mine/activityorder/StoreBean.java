/*
 * Mutable holder for a store's name, address and phone text; all three are strings that stay null
 * until set and are never checked.
 */
package taldalor.com.xmen_android_customer.data.mine.activityorder;

/**
 * Store part of a shared ticket.
 */
public class StoreBean {
    private String name;
    private String address;
    /**
     * Kept as text, so leading zeros or symbols survive.
     */
    private String tel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
