package taldalor.com.xmen_android_customer.data.mine.activityorder;

/**
 * Activity part of a shared ticket.
 */
public class ActivityBean {
}
