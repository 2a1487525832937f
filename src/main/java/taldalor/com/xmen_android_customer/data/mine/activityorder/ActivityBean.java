/*
 * Mutable holder of an activity's id, name, image, share link and rule text. Every field has a
 * setter, so it can be built by hand. id is a primitive long and reads 0 until set, while the
 * strings read null.
 */
package taldalor.com.xmen_android_customer.data.mine.activityorder;

/**
 * Activity part of a shared ticket.
 */
public class ActivityBean {
    private long id;
    private String name;
    private String imgUrl;
    private String shareUrl;
    private String ruleDescrition;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getRuleDescrition() {
        return ruleDescrition;
    }

    public void setRuleDescrition(String ruleDescrition) {
        this.ruleDescrition = ruleDescrition;
    }
}
