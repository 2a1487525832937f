/*
 * Read-only activity name with its goods lines. The getter returns the stored list itself, not a
 * copy, so a caller's changes to it show up in this object.
 */
package taldalor.com.xmen_android_customer.data.activitything;

import java.util.List;

/**
 * A free activity with the goods it gives away.
 */
public class ActivityThingBean {
    private String name;
    private List<ActivityItems> mallCouponActivityItemList;

    public String getName() {
        return name;
    }

    public List<ActivityItems> getMallCouponActivityItemList() {
        return mallCouponActivityItemList;
    }
}
