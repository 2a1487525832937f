/*
 * Identifies a refund by id, order and item, with a reason text. All ids are boxed Longs, so an
 * unset id stays null rather than 0.
 */
package taldalor.com.xmen_android_customer.data.request;

public class RefundOrderParams {

    private Long id;
    private Long orderId;
    private Long itemId;
    private String refundReason;

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }
}
