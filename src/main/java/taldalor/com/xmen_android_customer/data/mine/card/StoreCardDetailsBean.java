/*
 * Read-only card summary with name, number, balance and expiry, plus the per-item detail list.
 */
package taldalor.com.xmen_android_customer.data.mine.card;

import java.util.List;

/**
 * Details of a store card order.
 */
public class StoreCardDetailsBean {
    private String cardName;
    private String cardNo;
    private double balance;
    private long expiredTime;
    /**
     * Null when not filled; the getter returns this list itself, not a copy.
     */
    private List<StoreOrderDetailBean> orderDetailList;

    public String getCardName() {
        return cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public double getBalance() {
        return balance;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public List<StoreOrderDetailBean> getOrderDetailList() {
        return orderDetailList;
    }
}
