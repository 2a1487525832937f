/*
 * Read-only goods line: a quantity, an image, a name and a price.
 */
package taldalor.com.xmen_android_customer.data.activitything;

/**
 * One goods line of a free activity or of a received-activity order.
 */
public class ActivityItems {
    private int amount;
    private String itemImg;
    private String itemName;
    /**
     * The class stores no total, so any product of amount and price is computed outside it.
     */
    private double price;

    public int getAmount() {
        return amount;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getItemName() {
        return itemName;
    }

    public double getPrice() {
        return price;
    }
}
