/*
 * Mutable holder for what sharing an activity needs: title, description, image and link, plus the
 * activity id, a share time and a type. Every field has a getter and a setter, so a caller can
 * build one by hand, one field at a time.
 */
package taldalor.com.xmen_android_customer.data;

public class ShareActivityBean {

    /**
     * actId is a primitive long, so an unset id reads 0 rather than null.
     */
    private long actId;
    private String desc;
    private String imgUrl;
    private String link;
    private long shareTime;
    private String title;
    /**
     * type is a bare int. Nothing in this class fixes its values, so writers and readers must
     * agree on them.
     */
    private int type;

    public long getActId() {
        return actId;
    }

    public void setActId(long actId) {
        this.actId = actId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public long getShareTime() {
        return shareTime;
    }

    public void setShareTime(long shareTime) {
        this.shareTime = shareTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
