/*
 * Write-only request holder: three setters and no getters, so only reflection reads the values;
 * unset fields stay 0.
 */
package taldalor.com.xmen_android_customer.data.request;

public class AddCarParams {

    private long itemId;
    private int buyAmount;
    private int sellChannel;

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setBuyAmount(int buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setSellChannel(int sellChannel) {
        this.sellChannel = sellChannel;
    }
}
