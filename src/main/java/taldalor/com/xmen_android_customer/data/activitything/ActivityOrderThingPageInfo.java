/*
 * Pairs a list of rows with a hasNextPage flag. The list is null if never filled, and the flag
 * defaults to false.
 */
package taldalor.com.xmen_android_customer.data.activitything;

import java.util.List;

/**
 * One page of received-activity orders.
 */
public class ActivityOrderThingPageInfo {
    private List<ActivityOrderThingBean> list;
    private boolean hasNextPage;

    public List<ActivityOrderThingBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
