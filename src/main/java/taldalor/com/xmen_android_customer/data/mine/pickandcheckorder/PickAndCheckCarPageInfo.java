package taldalor.com.xmen_android_customer.data.mine.pickandcheckorder;

/**
 * One page of pick-up and check orders.
 */
public class PickAndCheckCarPageInfo {
}
