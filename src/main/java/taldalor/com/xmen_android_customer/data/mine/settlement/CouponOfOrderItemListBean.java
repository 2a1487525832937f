package taldalor.com.xmen_android_customer.data.mine.settlement;

/**
 * A coupon applied to an order item.
 */
public class CouponOfOrderItemListBean {
}
