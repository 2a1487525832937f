/*
 * Empty class with no fields or methods, so it holds no data.
 */
package taldalor.com.xmen_android_customer.data.platform;

public class CarPlatformCardInfo {

}
