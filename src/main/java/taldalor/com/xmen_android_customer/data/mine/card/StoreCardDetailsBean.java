package taldalor.com.xmen_android_customer.data.mine.card;

/**
 * Details of a store card order.
 */
public class StoreCardDetailsBean {
}
