/*
 * Read-only name, rule text and share link of an activity. All three are null unless filled from
 * outside, so readers must allow for null.
 */
package taldalor.com.xmen_android_customer.data.activitything;

/**
 * The activity part of a received-activity order detail.
 */
public class ActivityInfoBean {
    private String name;
    private String ruleDescrition;
    private String shareUrl;

    public String getName() {
        return name;
    }

    public String getRuleDescrition() {
        return ruleDescrition;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
