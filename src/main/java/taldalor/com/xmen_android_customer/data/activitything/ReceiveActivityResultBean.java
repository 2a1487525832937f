package taldalor.com.xmen_android_customer.data.activitything;

/**
 * Answer to receiving the goods of a free activity.
 */
public class ReceiveActivityResultBean {
}
