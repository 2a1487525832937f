/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package taldalor.com.xmen_android_customer.data.store;

public class CreateWorkOrderBean {

}
