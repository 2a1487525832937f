/*
 * Holds a receiver's name and mobile, plus a location split into pname, cname, dname and address.
 * Values can only be written, through setters.
 */
package taldalor.com.xmen_android_customer.data.request;

public class OrderReceiptAddressParams {

    /**
     * All fields are Strings, so any field left unset stays null.
     */
    private String receiverName;
    private String receiverMobile;
    private String pname;
    private String cname;
    private String dname;
    private String address;

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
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
}
