/*
 * Describes one store in a list: store and autowork ids, name, image text, address, the ints pno,
 * cno and dno, a distance, and two prices, price and memberPrice.
 */
package taldalor.com.xmen_android_customer.data.store;

public class WashCarStoreBean {

    private long storeId;
    private long autoworkId;
    private String name;
    private String img;
    private String address;
    private int pno;
    private int cno;
    private int dno;
    /**
     * No unit is given for distance in this class; it and both prices stay 0.0 when absent.
     */
    private double distance;
    private double price;
    private double memberPrice;

    public long getStoreId() {
        return storeId;
    }

    public long getAutoworkId() {
        return autoworkId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getAddress() {
        return address;
    }

    public int getPno() {
        return pno;
    }

    public int getCno() {
        return cno;
    }

    public int getDno() {
        return dno;
    }

    public double getDistance() {
        return distance;
    }

    public double getPrice() {
        return price;
    }

    public double getMemberPrice() {
        return memberPrice;
    }
}
