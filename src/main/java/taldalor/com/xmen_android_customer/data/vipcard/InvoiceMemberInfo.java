/*
 * Read-only invoice details for a member: header, invoice number, receiving email and receiving
 * mobile, each a String that stays null when never set.
 */
package taldalor.com.xmen_android_customer.data.vipcard;

public class InvoiceMemberInfo {

    private String invoiceHeader;
    private String invoiceNo;
    private String receiveEmail;
    private String receiveMobile;

    public String getInvoiceHeader() {
        return invoiceHeader;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getReceiveEmail() {
        return receiveEmail;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }
}
