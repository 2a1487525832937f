/*
 * Read-only view of a member card at a store: its ids, name, price and balance, plus limit
 * settings. Most limits come as a pair: an int named isLimit… and a matching count, such as
 * isLimitTimeBase with limitTimeBase. isLimitCar stands alone with no count.
 */
package taldalor.com.xmen_android_customer.data.store;

public class StoreMemberCardBean {

    private long id;
    private long storeId;
    private String cardName;
    private double price;
    private double balance;
    private int isLimitCar;
    private int isLimitTimeBase;
    private int limitTimeBase;
    private int isLimitTimeFree;
    private int limitTimeFree;

    public long getId() {
        return id;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getCardName() {
        return cardName;
    }

    public double getPrice() {
        return price;
    }

    public double getBalance() {
        return balance;
    }

    public int getIsLimitCar() {
        return isLimitCar;
    }

    public int getIsLimitTimeBase() {
        return isLimitTimeBase;
    }

    public int getLimitTimeBase() {
        return limitTimeBase;
    }

    public int getIsLimitTimeFree() {
        return isLimitTimeFree;
    }

    public int getLimitTimeFree() {
        return limitTimeFree;
    }
}
