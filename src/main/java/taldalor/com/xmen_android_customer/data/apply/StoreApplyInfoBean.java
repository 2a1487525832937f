/*
 * Groups a store application into three parts: business details, the store record and a list of
 * resource entries. Each part is held by reference behind a plain getter and setter pair that does
 * no checks.
 */
package taldalor.com.xmen_android_customer.data.apply;

import java.util.List;

public class StoreApplyInfoBean {

    private StoreBusinessBean storeBusiness;
    private StoreBean store;
    private List<StoreResourceListBean> storeResourceList;

    public StoreBusinessBean getStoreBusiness() {
        return storeBusiness;
    }

    public void setStoreBusiness(StoreBusinessBean storeBusiness) {
        this.storeBusiness = storeBusiness;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public List<StoreResourceListBean> getStoreResourceList() {
        return storeResourceList;
    }

    public void setStoreResourceList(List<StoreResourceListBean> storeResourceList) {
        // The list kept is the same object the caller passed, so later changes to it show through
        // getStoreResourceList, and a null is stored as is.
        this.storeResourceList = storeResourceList;
    }

}
