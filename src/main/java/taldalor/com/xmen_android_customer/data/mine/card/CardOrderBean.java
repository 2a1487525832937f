/*
 * Read-only card order summary; the fields have no setters and keep the values they were filled
 * with.
 */
package taldalor.com.xmen_android_customer.data.mine.card;

/**
 * Order part of a member card details.
 */
public class CardOrderBean {
    private String cardName;
    private String carNo;
    /**
     * Plain double; no rounding is applied here.
     */
    private double price;
    private long endTime;

    public String getCardName() {
        return cardName;
    }

    public String getCarNo() {
        return carNo;
    }

    public double getPrice() {
        return price;
    }

    public long getEndTime() {
        return endTime;
    }
}
