/*
 * Read-only id and name pair; the id is 0 and the name null until filled.
 */
package taldalor.com.xmen_android_customer.data.pay;

public class StoreBuyBean {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
