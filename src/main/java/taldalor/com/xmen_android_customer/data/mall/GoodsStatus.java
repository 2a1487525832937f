/*
 * Holds one read-only status int, which reads 0 if never filled.
 */
package taldalor.com.xmen_android_customer.data.mall;

public class GoodsStatus {

    private int status;

    public int getStatus() {
        return status;
    }
}
