/*
 * Middle level of a read-only region tree: a label, an int value and a list of districts. The
 * children list is null if never filled.
 */
package taldalor.com.xmen_android_customer.data.chinacity;

import java.util.List;

/**
 * A city of the region tree (value is its cno).
 */
public class CityBean {
    private String label;
    private int value;
    private List<CountryBean> children;

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }

    public List<CountryBean> getChildren() {
        return children;
    }
}
