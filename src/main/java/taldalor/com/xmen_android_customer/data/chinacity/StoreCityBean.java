/*
 * Adds a settable label to the chooser row. The constructor passes id, name and level up to the
 * parent and leaves label null until setLabel is called.
 */
package taldalor.com.xmen_android_customer.data.chinacity;

/**
 * A city of the city chooser.
 */
public class StoreCityBean extends BaseStoreAreaBean {
    private String label;

    public StoreCityBean(int id, String regionName, int regionLevel) {
        super(id, regionName, regionLevel);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
