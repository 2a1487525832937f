/*
 * Holds the fields of a successful login as plain mutable properties, each read and written
 * through a matching getter and setter. No method checks, converts or derives anything, so
 * whatever fills the object decides every value.
 */
package taldalor.com.xmen_android_customer.data.login;

public class LoginSuccessBean {
    private String mobile;

    private String name;

    private String headerImgUrl;

    /**
     * senior, isBoss, type, isExpire, isGiveCard and isNewMember are ints rather than booleans, so
     * any integer is stored as given, and one that was never set reads as 0.
     */
    private int senior;

    /**
     * memberId is a primitive long, so a missing value reads as 0 rather than null.
     */
    private long memberId;

    private String token;

    private int isBoss;

    private int type;

    /**
     * cardEndTime and cardId are boxed Long, unlike memberId, so they stay null until set.
     * Unboxing a null one into a long throws NullPointerException, so check for null first.
     */
    private Long cardEndTime;

    private Long cardId;

    private int isExpire;

    private int isGiveCard;

    private int isNewMember;

    public int getIsNewMember() {
        return isNewMember;
    }

    public void setIsNewMember(int isNewMember) {
        this.isNewMember = isNewMember;
    }

    public int getIsGiveCard() {
        return isGiveCard;
    }

    public void setIsGiveCard(int isGiveCard) {
        this.isGiveCard = isGiveCard;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsBoss() {
        return isBoss;
    }

    public void setIsBoss(int isBoss) {
        this.isBoss = isBoss;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public int getSenior() {
        return senior;
    }

    public void setSenior(int senior) {
        this.senior = senior;
    }

    public String getHeaderImgUrl() {
        return headerImgUrl;
    }

    public void setHeaderImgUrl(String headerImgUrl) {
        this.headerImgUrl = headerImgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }



}
