/*
 * Describes one card type for display: its name and description, plus ids, a status, timestamps,
 * an expiry marker and an int drawableSrc value, all through plain accessors.
 */
package taldalor.com.xmen_android_customer.data.vipcard;

public class VipCardTypeBean {

    /**
     * cardId : 50
     * cardEndTime : 1569330409000
     * isExpire : 0
     */

    private Long cardId;
    private Long cardEndTime;
    /**
     * cardEndTime and isExpire are wrappers and stay null until set; assigning getIsExpire() to an
     * int while it is null throws NullPointerException on unboxing.
     */
    private Integer isExpire;
    /**
     * The remaining primitive fields default to 0 until set.
     */
    private long createTime;
    private int present;
    private int drawableSrc;
    private int id;
    private int key;
    private int status;
    private long updateTime;
    private String cardName;
    private String cardDescribe;

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public Long getCardEndTime() {
        return cardEndTime;
    }

    public void setCardEndTime(Long cardEndTime) {
        this.cardEndTime = cardEndTime;
    }

    public Integer getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(Integer isExpire) {
        this.isExpire = isExpire;
    }

    public int getPresent() {
        return present;
    }

    public void setPresent(int present) {
        this.present = present;
    }

    public int getDrawableSrc() {
        return drawableSrc;
    }

    public void setDrawableSrc(int drawableSrc) {
        this.drawableSrc = drawableSrc;
    }

    /**
     * The only constructor takes the name and description; because it is declared, Java supplies
     * no no-argument constructor, so every instance starts with these two strings and every other
     * field at its default.
     */
    public VipCardTypeBean(String cardName, String cardDescribe) {
        this.cardName = cardName;
        this.cardDescribe = cardDescribe;
    }

    public String getCardDescribe() {
        return cardDescribe;
    }

    public void setCardDescribe(String cardDescribe) {
        this.cardDescribe = cardDescribe;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
