/*
 * Data-free marker type with only the implicit no-argument constructor.
 */
package taldalor.com.xmen_android_customer.message;

public class ChangerCardMessage {
}
