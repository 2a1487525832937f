/*
 * Read-only item line with a name and two int counts, and no setters.
 */
package taldalor.com.xmen_android_customer.data.mine.card;

/**
 * One item of a store card: avaliableAmount left of amount.
 */
public class StoreOrderDetailBean {
    private String itemName;
    /**
     * Ints defaulting to 0; nothing here keeps this value at or below amount.
     */
    private int avaliableAmount;
    private int amount;

    public String getItemName() {
        return itemName;
    }

    public int getAvaliableAmount() {
        return avaliableAmount;
    }

    public int getAmount() {
        return amount;
    }
}
