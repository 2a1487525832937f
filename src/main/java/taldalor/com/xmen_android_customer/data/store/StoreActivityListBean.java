/*
 * Wraps a single list of StoreActivityBean entries in activityStoreList. The getter returns the
 * stored reference unchanged, or null if it was never set.
 */
package taldalor.com.xmen_android_customer.data.store;

import java.util.List;

public class StoreActivityListBean {
    private List<StoreActivityBean> activityStoreList;
    public List<StoreActivityBean> getActivityStoreList() {
        return activityStoreList;
    }

    public void setActivityStoreList(List<StoreActivityBean> activityStoreList) {
        this.activityStoreList = activityStoreList;
    }
}
