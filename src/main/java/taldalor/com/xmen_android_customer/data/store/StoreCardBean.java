/*
 * One card offered at a store, with its id, name and price and two counts, goodsAmount and
 * serviceAmount, all read through getters only.
 */
package taldalor.com.xmen_android_customer.data.store;

public class StoreCardBean {

    private long cardId;
    private String cardName;
    private double price;
    private int goodsAmount;
    private int serviceAmount;

    public long getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public double getPrice() {
        return price;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public int getServiceAmount() {
        return serviceAmount;
    }
}
