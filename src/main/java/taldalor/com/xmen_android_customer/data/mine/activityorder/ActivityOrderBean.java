/*
 * Read-only order row: its own id, the activity id and type, the activity and store names, a share
 * image, a use status and a creation time.
 */
package taldalor.com.xmen_android_customer.data.mine.activityorder;

/**
 * One row of the activity order list: useStatus 0 unused, 1 used, 4 expired.
 */
public class ActivityOrderBean {
    private long id;
    private long activityId;
    private int activityType;
    private String activityName;
    private String shareImg;
    private String storeName;
    /**
     * useStatus is primitive, so a row sent without it reads 0, the same as the unused code.
     */
    private int useStatus;
    /**
     * createTime is primitive, so a missing time reads 0 rather than null.
     */
    private long createTime;

    public long getId() {
        return id;
    }

    public long getActivityId() {
        return activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public long getCreateTime() {
        return createTime;
    }
}
