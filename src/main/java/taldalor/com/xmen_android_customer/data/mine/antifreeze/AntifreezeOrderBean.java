package taldalor.com.xmen_android_customer.data.mine.antifreeze;

/**
 * An antifreeze order.
 */
public class AntifreezeOrderBean {
}
