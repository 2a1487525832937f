/*
 * Read-only refund entry: a raw long creation time, a reason text and an int status that defaults
 * to 0.
 */
package taldalor.com.xmen_android_customer.data.order;

public class RefundOrderBean {

    private long createTime;
    private String refundReason;
    private int refundStatus;

    public long getCreateTime() {
        return createTime;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public int getRefundStatus() {
        return refundStatus;
    }
}
