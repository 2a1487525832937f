/*
 * Top of the region tree. Walking children down to CityBean and then CountryBean maps a triple of
 * values to their labels.
 */
package taldalor.com.xmen_android_customer.data.chinacity;

import java.util.List;

/**
 * A province of the region tree (value is its pno).
 */
public class ProvinceBean {
    private String label;
    private int value;
    private List<CityBean> children;

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }

    public List<CityBean> getChildren() {
        return children;
    }
}
