/*
 * Mutable holder for a ticket's name, code, status, share flag and validity; each setter
 * overwrites one field, and nothing validates or links the values.
 */
package taldalor.com.xmen_android_customer.data.mine.activityorder;

/**
 * Ticket part of a shared ticket.
 */
public class CouponDetailsBean {
    private String itemName;
    private String couponCode;
    private int status;
    /**
     * Primitive boolean, so an unset share flag reads as false rather than absent.
     */
    private boolean share;
    /**
     * Raw long with no unit applied here; 0 when never set.
     */
    private long termValidity;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public long getTermValidity() {
        return termValidity;
    }

    public void setTermValidity(long termValidity) {
        this.termValidity = termValidity;
    }
}
