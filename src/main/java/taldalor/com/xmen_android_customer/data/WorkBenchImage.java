/*
 * Wraps one int resId. The constructor sets it, but the field is public and can be overwritten
 * later.
 */
package taldalor.com.xmen_android_customer.data;

public class WorkBenchImage {


    public int resId;

    public WorkBenchImage(int resId) {
        this.resId = resId;
    }
}
