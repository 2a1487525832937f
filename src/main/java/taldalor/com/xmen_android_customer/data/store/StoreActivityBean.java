/*
 * Describes one store activity through getters: its id, name, int type, the id of the store it
 * belongs to and a bannerWechat text. No named constants are defined here for activityType.
 */
package taldalor.com.xmen_android_customer.data.store;

public class StoreActivityBean {

    private long activityId;
    private String activityName;
    private int activityType;
    private long storeId;
    private String bannerWechat;

    public long getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getActivityType() {
        return activityType;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getBannerWechat() {
        return bannerWechat;
    }
}
