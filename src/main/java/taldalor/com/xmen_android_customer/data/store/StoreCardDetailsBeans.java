/*
 * Groups one StoreMemberCardBean with two lists of StoreCardItemsBean, giftItems and
 * purchaseItems. The two lists share an item type and differ only by field. Accessors read and
 * write the references directly, with nothing copied or checked, so callers should expect null for
 * any part that was never set.
 */
package taldalor.com.xmen_android_customer.data.store;

import java.util.List;

public class StoreCardDetailsBeans {
    private StoreMemberCardBean storeMemberCard;
    private List<StoreCardItemsBean> giftItems;
    private List<StoreCardItemsBean> purchaseItems;

    public StoreMemberCardBean getStoreMemberCard() {
        return storeMemberCard;
    }

    public void setStoreMemberCard(StoreMemberCardBean storeMemberCard) {
        this.storeMemberCard = storeMemberCard;
    }

    public List<StoreCardItemsBean> getGiftItems() {
        return giftItems;
    }

    public void setGiftItems(List<StoreCardItemsBean> giftItems) {
        this.giftItems = giftItems;
    }

    public List<StoreCardItemsBean> getPurchaseItems() {
        return purchaseItems;
    }

    public void setPurchaseItems(List<StoreCardItemsBean> purchaseItems) {
        this.purchaseItems = purchaseItems;
    }
}
