/*
 * Carries the result of creating a store card order: a numeric cardOrderId and an out_trade_no
 * string. Until set, they read 0 and null.
 */
package taldalor.com.xmen_android_customer.data.store;

public class CreateStoreCardOrder {

    private long cardOrderId;
    private String out_trade_no;

    public long getCardOrderId() {
        return cardOrderId;
    }

    public void setCardOrderId(long cardOrderId) {
        this.cardOrderId = cardOrderId;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
