/*
 * Extends BaseStoreAreaBean with a list of StoreCityBean children, passing id, regionName and
 * regionLevel to the superclass constructor and keeping the given list itself, not a copy.
 */
package taldalor.com.xmen_android_customer.data.chinacity;

import java.util.List;

public class StoreProvinceBean extends BaseStoreAreaBean {

    private List<StoreCityBean> children;

    public StoreProvinceBean(int id, String regionName, int regionLevel, List<StoreCityBean> mStoreCityBeans) {
        super(id, regionName, regionLevel);
        this.children = mStoreCityBeans;
    }

    /**
     * getmStoreCityBeans and setmStoreCityBeans both work on the children field, and a null list
     * is stored and returned unchanged.
     */
    public List<StoreCityBean> getmStoreCityBeans() {
        return children;
    }

    public void setmStoreCityBeans(List<StoreCityBean> mStoreCityBeans) {
        this.children = mStoreCityBeans;
    }
}
