/*
 * Integer result codes that the observers compare with server responses; the fields are public
 * static and not final, so any code can reassign them.
 */
package taldalor.com.xmen_android_customer.network;

public class ApiErrorCode {

    public static int success_code = 0;
    public static int error_sever = 1004;
    public static int error_pwd = 21020004;
    public static int no_user = 21020002;
    public static int invalid_stores = 10000004;  //门店关闭
    public static int login = 10000001;
    public static int system_maintenance = 10000008;  // 系统维护
}
