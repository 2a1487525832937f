package taldalor.com.xmen_android_customer.data.request;

public class RefundOrderParams {

    private long id;
    private long orderId;
    private long itemId;
    private String refundReason;

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }
}
