/*
 * Read-only list row holding the activity name, a banner, the creation time, an id and a status.
 */
package taldalor.com.xmen_android_customer.data.activitything;

/**
 * One row of the received-activity order list.
 */
public class ActivityOrderThingBean {
    private String activityName;
    private String bannerDetail;
    private long createTime;
    /**
     * id is a boxed Long, unlike createTime. A row without an id therefore gives null, and
     * unboxing that null into a long throws NullPointerException.
     */
    private Long id;
    private int status;

    public String getActivityName() {
        return activityName;
    }

    public String getBannerDetail() {
        return bannerDetail;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
