/*
 * Carries the three ids of a completed card purchase: card, card order and order.
 */
package taldalor.com.xmen_android_customer.data.vipcard;

public class VipBuyResultBean {

    /**
     * cardId : 1
     * cardOrderId : 3
     * orderId : 1
     */

    private Long cardId;
    /**
     * All three ids are Long wrappers, so each reads null if never set.
     */
    private Long cardOrderId;
    private Long orderId;

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public Long getCardOrderId() {
        return cardOrderId;
    }

    public void setCardOrderId(Long cardOrderId) {
        this.cardOrderId = cardOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
