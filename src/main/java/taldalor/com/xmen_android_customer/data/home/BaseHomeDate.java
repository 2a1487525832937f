/*
 * Holds the public row type. The no-arg constructor leaves it at 0, so setType or a subclass
 * constructor must choose the type later.
 */
package taldalor.com.xmen_android_customer.data.home;

/**
 * Row of the home list; type 1..11 picks the provider (see HomeFragmentAdapter).
 */
public class BaseHomeDate {
    public int type;

    public BaseHomeDate() {
    }

    public BaseHomeDate(int type) {
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
