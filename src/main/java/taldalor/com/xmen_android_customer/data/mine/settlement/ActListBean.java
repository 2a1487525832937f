package taldalor.com.xmen_android_customer.data.mine.settlement;

/**
 * An activity applied to an order item.
 */
public class ActListBean {
}
