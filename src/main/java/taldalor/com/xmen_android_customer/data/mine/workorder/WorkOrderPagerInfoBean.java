/*
 * One page of work order entries with a next-page flag; the list is null and the flag false until
 * filled.
 */
package taldalor.com.xmen_android_customer.data.mine.workorder;

import java.util.List;

/**
 * One page of work orders.
 */
public class WorkOrderPagerInfoBean {
    private List<WorkContentBean> list;
    private boolean hasNextPage;

    public List<WorkContentBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
