/*
 * Pairs one remark string with a supplier id, and CreateGoodOrderPrams and CreateGroupOrderParams
 * each carry a list of these.
 */
package taldalor.com.xmen_android_customer.data.request;

public class OrderRemarkBean {
    private String remark;
    private long supplierId;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }
}
