/*
 * Holds a single order id, which reads 0 until it is filled from outside.
 */
package taldalor.com.xmen_android_customer.data;

public class ActivityOrderBeanOrder {

    private long orderId;

    public long getOrderId() {
        return orderId;
    }
}
