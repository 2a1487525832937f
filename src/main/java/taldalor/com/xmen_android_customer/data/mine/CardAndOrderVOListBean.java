/*
 * Read-only card row that joins the card with its car and store, a grade, a maintenance time, a
 * balance and three amount-and-surplus counter pairs.
 */
package taldalor.com.xmen_android_customer.data.mine;

/**
 * A card of the member: cardType 0 platform card, 1 store card.
 */
public class CardAndOrderVOListBean {
    private long orderId;
    private int cardType;
    private String cardName;
    private String cardNo;
    private int grade;
    private String carNo;
    private String storeName;
    /**
     * preMaintainTime is primitive, so a card without one reads 0 rather than null.
     */
    private long preMaintainTime;
    /**
     * balance is a double, so sums of it can show binary rounding error. Format it before display.
     */
    private double balance;
    /**
     * The service, goods and gift counters each come as an amount and a surplus. Nothing derives
     * one from the other, and no check keeps surplus at or below amount; reading 10 and 3, for
     * example, only gives a difference of 7 if a caller subtracts.
     */
    private int serviceAmount;
    private int serviceSurplus;
    private int goodsAmount;
    private int goodsSurplus;
    private int giftAmount;
    private int giftSurplus;

    public long getOrderId() {
        return orderId;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getGrade() {
        return grade;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public long getPreMaintainTime() {
        return preMaintainTime;
    }

    public double getBalance() {
        return balance;
    }

    public int getServiceAmount() {
        return serviceAmount;
    }

    public int getServiceSurplus() {
        return serviceSurplus;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public int getGoodsSurplus() {
        return goodsSurplus;
    }

    public int getGiftAmount() {
        return giftAmount;
    }

    public int getGiftSurplus() {
        return giftSurplus;
    }
}
