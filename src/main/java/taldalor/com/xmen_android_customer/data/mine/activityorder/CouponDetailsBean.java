package taldalor.com.xmen_android_customer.data.mine.activityorder;

/**
 * Ticket part of a shared ticket.
 */
public class CouponDetailsBean {
}
