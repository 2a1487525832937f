/*
 * Declares an empty class with no fields, constructors or methods.
 */
package taldalor.com.xmen_android_customer.data;

public class AData {
}
