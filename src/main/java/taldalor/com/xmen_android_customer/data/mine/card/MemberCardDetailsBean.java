/*
 * Combines a card order, its store, a list of option entries and an integer amount into one
 * details object. It has plain getters and setters and no logic tying the parts together.
 */
package taldalor.com.xmen_android_customer.data.mine.card;

import java.util.List;

public class MemberCardDetailsBean {
    /**
     * An int, so it defaults to 0 when never set and can hold no fractional part.
     */
    private int orderDetailAmount;
    private StoreBaseBean storeBaseDTO;
    private CardOrderBean cardOrder;
    private List<OptListBean> optList;

    public int getOrderDetailAmount() {
        return orderDetailAmount;
    }

    public void setOrderDetailAmount(int orderDetailAmount) {
        this.orderDetailAmount = orderDetailAmount;
    }

    public StoreBaseBean getStoreBaseDTO() {
        return storeBaseDTO;
    }

    public void setStoreBaseDTO(StoreBaseBean storeBaseDTO) {
        this.storeBaseDTO = storeBaseDTO;
    }

    public CardOrderBean getCardOrder() {
        return cardOrder;
    }

    public void setCardOrder(CardOrderBean cardOrder) {
        this.cardOrder = cardOrder;
    }

    public List<OptListBean> getOptList() {
        return optList;
    }

    public void setOptList(List<OptListBean> optList) {
        this.optList = optList;
    }
}
