package taldalor.com.xmen_android_customer.data.mine.settlement;

/**
 * An item of a work order.
 */
public class WorkOrderItemBean {
}
