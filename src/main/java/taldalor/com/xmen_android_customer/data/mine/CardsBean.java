/*
 * Wraps a single list of card-and-order entries; the getter returns the stored list itself, not a
 * copy, and it stays null until the setter assigns one.
 */
package taldalor.com.xmen_android_customer.data.mine;

import java.util.List;

public class CardsBean {
    private List<CardAndOrderVOListBean> cardAndOrderVOList;

    public List<CardAndOrderVOListBean> getCardAndOrderVOList() {
        return cardAndOrderVOList;
    }

    public void setCardAndOrderVOList(List<CardAndOrderVOListBean> cardAndOrderVOList) {
        this.cardAndOrderVOList = cardAndOrderVOList;
    }
}
