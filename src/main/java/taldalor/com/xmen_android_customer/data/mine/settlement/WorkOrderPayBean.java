package taldalor.com.xmen_android_customer.data.mine.settlement;

/**
 * Payment of a completed order.
 */
public class WorkOrderPayBean {
}
