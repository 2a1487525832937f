/*
 * Wraps one page of StoreListBean entries in a list, exposed read-only.
 */
package taldalor.com.xmen_android_customer.data.store;

import java.util.List;

public class StorePageInfoBean {

    private List<StoreListBean> list;

    public List<StoreListBean> getList() {
        return list;
    }
}
