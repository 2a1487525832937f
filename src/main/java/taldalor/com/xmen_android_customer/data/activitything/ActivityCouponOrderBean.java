/*
 * Read-only record of an order from a free activity: the activity name, the quantity, the member's
 * name and mobile, the order number, the postage paid and when it was paid, and a status.
 */
package taldalor.com.xmen_android_customer.data.activitything;

/**
 * The order part of a received-activity order detail.
 */
public class ActivityCouponOrderBean {
    private String activityName;
    private int buyAmount;
    private String memberMobile;
    private String memberName;
    private String orderNo;
    /**
     * postagePayTime is primitive, so an order with no payment time reads 0 rather than null.
     */
    private long postagePayTime;
    /**
     * postagePrice is a double, so sums of it can carry binary rounding error. Format it before
     * showing it.
     */
    private double postagePrice;
    private int status;

    public String getActivityName() {
        return activityName;
    }

    public int getBuyAmount() {
        return buyAmount;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getPostagePayTime() {
        return postagePayTime;
    }

    public double getPostagePrice() {
        return postagePrice;
    }

    public int getStatus() {
        return status;
    }
}
