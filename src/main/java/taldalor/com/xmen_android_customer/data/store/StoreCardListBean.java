/*
 * Wraps the list of StoreCardBean entries held in cardAndOrderVOList. The setter stores the given
 * reference, and the getter returns it unchanged, or null until set.
 */
package taldalor.com.xmen_android_customer.data.store;

import java.util.List;

public class StoreCardListBean {
    private List<StoreCardBean> cardAndOrderVOList;

    public List<StoreCardBean> getCardAndOrderVOList() {
        return cardAndOrderVOList;
    }

    public void setCardAndOrderVOList(List<StoreCardBean> cardAndOrderVOList) {
        this.cardAndOrderVOList = cardAndOrderVOList;
    }
}
