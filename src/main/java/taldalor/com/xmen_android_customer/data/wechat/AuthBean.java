/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package taldalor.com.xmen_android_customer.data.wechat;

public class AuthBean {

}
