/*
 * Exposes one work entry through getters only: its autowork and goods ids, name, image text,
 * amount, price and work hour.
 */
package taldalor.com.xmen_android_customer.data.store;

public class AutoworkListBean {

    private long autoworkId;
    private long goodsId;
    private String name;
    private String img;
    private double amount;
    private double price;
    /**
     * workHour is held as a String, so callers must parse it before doing any arithmetic with it.
     */
    private String workHour;

    public long getAutoworkId() {
        return autoworkId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public double getAmount() {
        return amount;
    }

    public double getPrice() {
        return price;
    }

    public String getWorkHour() {
        return workHour;
    }
}
