/*
 * Holds one page's entries with a flag telling whether another page follows.
 */
package taldalor.com.xmen_android_customer.data.mine.antifreeze;

import java.util.List;

/**
 * One page of antifreeze orders.
 */
public class AntifreezePageBean {
    private List<AntifreezeListBean> list;
    /**
     * Defaults to false when never set.
     */
    private boolean hasNextPage;

    public List<AntifreezeListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
