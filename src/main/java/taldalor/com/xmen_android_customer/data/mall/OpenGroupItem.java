/*
 * Describes one open group for a goods item with plain fields, getters and setters: its ids, the
 * member who started it, their display name and avatar, and its time values. It implements neither
 * Parcelable nor Serializable, so it cannot go into a Bundle as an object the way the cart beans
 * can.
 */
package taldalor.com.xmen_android_customer.data.mall;

public class OpenGroupItem {
    /**
     * remainTime, createTime and updateTime are raw long values with no unit conversion here, and
     * each reads 0 until it is set.
     */
    private long remainTime;
    private long createTime;//开团时间
    private long goodsGroupId;
    private long id;
    private int key;
    /**
     * sponsorMemberId, like the other ids, is a long that defaults to 0, so a value of 0 cannot be
     * told apart from an unset one.
     */
    private long sponsorMemberId;//团员Id团长id
    private String sponsorMemberName;//拼团人名字
    private long updateTime;
    private String wxHeadImg;//拼团人头像
    private String wxName;//拼团人微信名字

    public String getWxHeadImg() {
        return wxHeadImg;
    }

    public void setWxHeadImg(String wxHeadImg) {
        this.wxHeadImg = wxHeadImg;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getGoodsGroupId() {
        return goodsGroupId;
    }

    public void setGoodsGroupId(long goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public long getSponsorMemberId() {
        return sponsorMemberId;
    }

    public void setSponsorMemberId(long sponsorMemberId) {
        this.sponsorMemberId = sponsorMemberId;
    }

    public String getSponsorMemberName() {
        return sponsorMemberName;
    }

    public void setSponsorMemberName(String sponsorMemberName) {
        this.sponsorMemberName = sponsorMemberName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
