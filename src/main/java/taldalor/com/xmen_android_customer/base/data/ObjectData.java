/*
 * Carries only a reply's code and message. Neither field has a setter, so both stay 0 and null
 * unless filled from outside.
 */
package taldalor.com.xmen_android_customer.base.data;

/**
 * The response envelope of calls whose payload nobody reads; callers check the code themselves.
 */
public class ObjectData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
