/*
 * Page of wash stores. The list is null if never filled, and hasNextPage defaults to false.
 */
package taldalor.com.xmen_android_customer.data.maintenance;

import java.util.List;

/**
 * One page of wash stores.
 */
public class WashCarStorePageBean {
    private List<StoreAndItemBean> list;
    private boolean hasNextPage;

    public List<StoreAndItemBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
