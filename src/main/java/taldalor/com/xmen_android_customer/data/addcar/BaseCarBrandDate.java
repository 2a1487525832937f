/*
 * Holds only a public, mutable int type. There is no no-arg constructor, so every instance must be
 * given a type when it is created.
 */
package taldalor.com.xmen_android_customer.data.addcar;

/**
 * Row of the car brand list; type picks the row layout (1 hot brands, 2 ordinary brand).
 */
public class BaseCarBrandDate {
    public int type;

    public BaseCarBrandDate(int type) {
        this.type = type;
    }
}
