/*
 * Generic envelope pairing a result code and message with a typed payload T. Only code and msg
 * have setters, so data stays null unless the field is filled from outside the class.
 */
package taldalor.com.xmen_android_customer.base.data;

/**
 * The server's response envelope: a result code, a message and the payload.
 */
public class BaseData<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }
}
