/*
 * The constructor sets id, regionName and regionLevel once, and none of them has a getter here.
 * The public type is left at 0, the ordinary-city layout, unless it is set.
 */
package taldalor.com.xmen_android_customer.data.chinacity;

/**
 * Row of the city chooser; type picks the row layout (1 hot city, 0 ordinary city).
 */
public class BaseStoreAreaBean {
    public int type;
    private int id;
    private String regionName;
    private int regionLevel;

    public BaseStoreAreaBean(int id, String regionName, int regionLevel) {
        this.id = id;
        this.regionName = regionName;
        this.regionLevel = regionLevel;
    }
}
