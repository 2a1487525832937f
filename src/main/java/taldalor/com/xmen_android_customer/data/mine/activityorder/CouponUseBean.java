package taldalor.com.xmen_android_customer.data.mine.activityorder;

/**
 * A use of a shared ticket.
 */
public class CouponUseBean {
}
