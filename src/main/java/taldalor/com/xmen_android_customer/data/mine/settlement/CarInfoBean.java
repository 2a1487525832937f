package taldalor.com.xmen_android_customer.data.mine.settlement;

/**
 * The car of a payment detail.
 */
public class CarInfoBean {
}
