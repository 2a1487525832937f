/*
 * Declares an empty public class with no fields or methods.
 */
package taldalor.com.xmen_android_customer.base;

public class A {
}
