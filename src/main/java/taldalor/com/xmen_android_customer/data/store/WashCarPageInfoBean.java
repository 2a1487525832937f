/*
 * One page of WashCarStoreBean entries plus total, an int count kept separately from the list's
 * own size.
 */
package taldalor.com.xmen_android_customer.data.store;

import java.util.List;

public class WashCarPageInfoBean {

    private List<WashCarStoreBean> list;
    private int total;

    public List<WashCarStoreBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
