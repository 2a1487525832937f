package taldalor.com.xmen_android_customer.data.mine.activityorder;

/**
 * Store part of a shared ticket.
 */
public class StoreBean {
}
