/*
 * Leaf of the region tree: a label and an int value, with no children list.
 */
package taldalor.com.xmen_android_customer.data.chinacity;

/**
 * A district of the region tree (value is its dno).
 */
public class CountryBean {
    private String label;
    private int value;

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
