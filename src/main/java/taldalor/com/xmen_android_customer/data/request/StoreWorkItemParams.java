/*
 * One item of a store work order: item id and type, amount and unit price. buyAmount is a double
 * here, so a fractional amount such as 1.5 can be sent.
 */
package taldalor.com.xmen_android_customer.data.request;

public class StoreWorkItemParams {

    private long itemId;
    private int itemType;
    private double buyAmount;
    private double sellUnitPrice;

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setBuyAmount(double buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setSellUnitPrice(double sellUnitPrice) {
        this.sellUnitPrice = sellUnitPrice;
    }
}
