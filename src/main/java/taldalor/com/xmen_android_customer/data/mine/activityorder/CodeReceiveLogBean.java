package taldalor.com.xmen_android_customer.data.mine.activityorder;

/**
 * Who received a shared ticket.
 */
public class CodeReceiveLogBean {
}
