/*
 * Read-only receiver, address and shipment details of an order. The address comes as four separate
 * strings, pname, cname, dname and a detail line, and nothing here joins them.
 */
package taldalor.com.xmen_android_customer.data.activitything;

/**
 * Receiver and delivery of a received-activity order.
 */
public class ActivityorderThingAddressBean {
    private String receiverName;
    private String receiverMobile;
    private String pname;
    private String cname;
    private String dname;
    private String address;
    /**
     * sendTime is primitive, so an order with no send time reads 0. trackingName and trackingNo
     * read null in the same case.
     */
    private long sendTime;
    private String trackingName;
    private String trackingNo;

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

    public long getSendTime() {
        return sendTime;
    }

    public String getTrackingName() {
        return trackingName;
    }

    public String getTrackingNo() {
        return trackingNo;
    }
}
