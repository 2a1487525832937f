/*
 * Describes one line of a mall order: the item and its type, how many units, the unit price and
 * the sell channel.
 */
package taldalor.com.xmen_android_customer.data.request;

public class MallOrderItemParams {

    private long itemId;
    private int itemType;
    /**
     * buyAmount is a whole count here, unlike the double buyAmount in StoreWorkItemParams.
     */
    private int buyAmount;
    private double sellUnitPrice;
    private int sellChannel;

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setBuyAmount(int buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setSellUnitPrice(double sellUnitPrice) {
        this.sellUnitPrice = sellUnitPrice;
    }

    public void setSellChannel(int sellChannel) {
        this.sellChannel = sellChannel;
    }
}
