/*
 * Plain data holder for a VIP card invoice: the order number and card order id, the invoice header
 * and number, the email and mobile that receive it, and the amount. It has no logic of its own;
 * each field is read and written only through its getter and setter.
 */
package taldalor.com.xmen_android_customer.adapter.vip;

public class VipInvoiceBean {
    private String orderNo;
    /**
     * Numeric order id kept apart from the string orderNo; it is 0 until set.
     */
    private long cardOrderId;
    private String invoiceHeader;
    private String invoiceNo;
    private String receiveEmail;
    private String receiveMobile;
    /**
     * Stored as a binary double, not a decimal type, and 0.0 until set.
     */
    private double invoiceAmount;

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getCardOrderId() {
        return cardOrderId;
    }

    public void setCardOrderId(long cardOrderId) {
        this.cardOrderId = cardOrderId;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceHeader() {
        return invoiceHeader;
    }

    public void setInvoiceHeader(String invoiceHeader) {
        this.invoiceHeader = invoiceHeader;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getReceiveEmail() {
        return receiveEmail;
    }

    public void setReceiveEmail(String receiveEmail) {
        this.receiveEmail = receiveEmail;
    }
}
