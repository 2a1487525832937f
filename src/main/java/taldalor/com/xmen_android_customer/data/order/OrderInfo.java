/*
 * Wraps one order page under pageInfo, which is null if never filled.
 */
package taldalor.com.xmen_android_customer.data.order;

public class OrderInfo {

    private OrderPageInfo pageInfo;

    public OrderPageInfo getPageInfo() {
        return pageInfo;
    }
}
