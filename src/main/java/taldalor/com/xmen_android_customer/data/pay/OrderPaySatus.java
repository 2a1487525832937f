/*
 * Empty class with no fields or methods; instances carry only their type.
 */
package taldalor.com.xmen_android_customer.data.pay;

public class OrderPaySatus {

}
