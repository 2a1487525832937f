/*
 * Holds a card's status: its id, end time, a senior flag and an expiry flag, via plain accessors.
 */
package taldalor.com.xmen_android_customer.data.vipcard;

public class VipStatusBean {
    private long cardEndTime;
    private int cardId;
    private int senior;
    /**
     * All fields are primitives, so an unset isExpire or senior reads 0, the same as an explicit
     * 0.
     */
    private int isExpire;

    public int getSenior() {
        return senior;
    }

    public void setSenior(int senior) {
        this.senior = senior;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public long getCardEndTime() {
        return cardEndTime;
    }

    public void setCardEndTime(long cardEndTime) {
        this.cardEndTime = cardEndTime;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }
}
