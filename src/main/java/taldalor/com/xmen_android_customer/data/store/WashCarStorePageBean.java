/*
 * Wraps one WashCarPageInfoBean in pageInfo, with the same shape as StoreListDataBean but a
 * different page type. It is null until set.
 */
package taldalor.com.xmen_android_customer.data.store;

public class WashCarStorePageBean {

    private WashCarPageInfoBean pageInfo;

    public WashCarPageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(WashCarPageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

}
