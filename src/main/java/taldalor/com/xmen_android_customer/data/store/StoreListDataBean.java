/*
 * Wraps one StorePageInfoBean in pageInfo, which is null until set.
 */
package taldalor.com.xmen_android_customer.data.store;

public class StoreListDataBean {
    private StorePageInfoBean pageInfo;

    public StorePageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(StorePageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }
}
