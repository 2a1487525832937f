/*
 * Read-only delivery details for a mall order: receiver, address parts, a tracking number, and
 * send and receipt times, with no setters and no Parcelable support, unlike its sibling order
 * classes.
 */
package taldalor.com.xmen_android_customer.data.order;

public class MallOrderExpressBean {

    private String receiverName;
    private String receiverMobile;
    private String pname;
    private String cname;
    private String dname;
    private String address;
    private String trackingNo;
    private long sendTime;
    /**
     * Raw long that is 0 if never filled.
     */
    private long receiptTime;

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getPname() {
        return pname;
    }

    public String getCname() {
        return cname;
    }

    public String getDname() {
        return dname;
    }

    public String getAddress() {
        return address;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public long getSendTime() {
        return sendTime;
    }

    public long getReceiptTime() {
        return receiptTime;
    }
}
