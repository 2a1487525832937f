package taldalor.com.xmen_android_customer.data.mine.card;

/**
 * Order part of a member card details.
 */
public class CardOrderBean {
}
