/*
 * Holds the same six receiver and location fields as OrderReceiptAddressParams, but gives each one
 * a getter, so values can be read back after they are set. Each getter returns exactly what the
 * matching setter stored, with no checks or trimming. A field that was never set returns null.
 */
package taldalor.com.xmen_android_customer.data.request;

public class ReceiveActivityAddressParams {
    private String receiverName;
    private String receiverMobile;
    private String pname;
    private String cname;
    private String dname;
    private String address;

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
