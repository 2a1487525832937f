/*
 * Same shape as StoreCardItemsBean: an item name with a whole-number amount, exposed read-only.
 */
package taldalor.com.xmen_android_customer.data.store;

public class StoreCouponItemsBean {

    private String itemName;
    private int amount;

    public String getItemName() {
        return itemName;
    }

    public int getAmount() {
        return amount;
    }
}
