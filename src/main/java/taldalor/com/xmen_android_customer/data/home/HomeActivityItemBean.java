/*
 * Read-only home activity with an id, a name, an activityType and a banner. activityType is
 * separate from the inherited row type, which is what picks the layout.
 */
package taldalor.com.xmen_android_customer.data.home;

/**
 * A store activity shown on the home page.
 */
public class HomeActivityItemBean extends BaseHomeDate {
    private long id;
    private String name;
    private int activityType;
    private String bannerWechat;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getBannerWechat() {
        return bannerWechat;
    }
}
