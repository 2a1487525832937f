/*
 * Read-only page of check orders with a flag for whether another page follows.
 */
package taldalor.com.xmen_android_customer.data.mine.pickandcheckorder;

import java.util.List;

/**
 * One page of pick-up and check orders.
 */
public class PickAndCheckCarPageInfo {
    private List<CheckCarOrder> list;
    /**
     * False when never set.
     */
    private boolean hasNextPage;

    public List<CheckCarOrder> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
