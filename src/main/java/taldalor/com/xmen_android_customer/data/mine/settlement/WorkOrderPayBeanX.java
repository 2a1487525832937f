package taldalor.com.xmen_android_customer.data.mine.settlement;

/**
 * Payment record of a payment detail.
 */
public class WorkOrderPayBeanX {
}
