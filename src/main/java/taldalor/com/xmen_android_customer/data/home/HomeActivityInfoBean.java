/*
 * Wraps one list of HomeActivityItemBean entries, which is null until setActivityList runs, and
 * the getter returns the stored reference unchanged.
 */
package taldalor.com.xmen_android_customer.data.home;

import java.util.List;

public class HomeActivityInfoBean {

    private List<HomeActivityItemBean> activityList;

    public List<HomeActivityItemBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<HomeActivityItemBean> activityList) {
        this.activityList = activityList;
    }
}
