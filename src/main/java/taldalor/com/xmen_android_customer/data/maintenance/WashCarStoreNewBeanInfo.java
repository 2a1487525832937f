/*
 * Wraps a single WashCarStorePageBean under pageInfo. The getter returns that object, which is
 * null until set.
 */
package taldalor.com.xmen_android_customer.data.maintenance;

public class WashCarStoreNewBeanInfo {
    private WashCarStorePageBean pageInfo;

    public WashCarStorePageBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(WashCarStorePageBean pageInfo) {
        this.pageInfo = pageInfo;
    }
}
