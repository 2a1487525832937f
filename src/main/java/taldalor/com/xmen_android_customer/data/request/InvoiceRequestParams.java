/*
 * Collects an invoice request for one order: the invoice type, the invoiceRise and cardNumber
 * text, a name and mobile, a location given as pname, cname, dname and address, and a postage
 * amount. Every field has its own setter, and none can be read back through a getter.
 */
package taldalor.com.xmen_android_customer.data.request;

public class InvoiceRequestParams {

    private long orderId;
    private int invoiceType;
    private String invoiceRise;
    private String cardNumber;
    private String name;
    private String mobile;
    private String pname;
    private String cname;
    private String dname;
    private String address;
    /**
     * invoicePostage is a double, so a value such as 0.1 is not stored exactly; it stays 0.0 when
     * never set.
     */
    private double invoicePostage;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceRise(String invoiceRise) {
        this.invoiceRise = invoiceRise;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setInvoicePostage(double invoicePostage) {
        this.invoicePostage = invoicePostage;
    }
}
