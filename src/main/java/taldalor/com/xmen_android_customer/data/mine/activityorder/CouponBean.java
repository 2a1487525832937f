/*
 * Read-only view of one ticket: the fields have getters but no setters, so after construction only
 * reflection can fill them.
 */
package taldalor.com.xmen_android_customer.data.mine.activityorder;

/**
 * An activity ticket of the member.
 */
public class CouponBean {
    private long orderItemId;
    private String itemName;
    private String saleStoreName;
    /**
     * The status code is passed through unchanged; its meanings are not defined in this class.
     */
    private int status;
    private boolean share;
    private long termValidity;

    public long getOrderItemId() {
        return orderItemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSaleStoreName() {
        return saleStoreName;
    }

    public int getStatus() {
        return status;
    }

    public boolean isShare() {
        return share;
    }

    public long getTermValidity() {
        return termValidity;
    }
}
