/*
 * Holds the values describing one card purchase: the car, the chosen card template, the fee rule,
 * the prices and whether the card was recommended. Each value has a plain getter and setter with
 * no checks.
 */
package taldalor.com.xmen_android_customer.data.vipcard;

public class VipBuyRequestBody {
    private String carNo;
    private int cardTemplateId;
    private String cardTemplateName;
    /**
     * The three amounts discount, originalPrice and payPrice are stored independently; nothing
     * here derives payPrice from the other two, so the caller must fill in all three.
     */
    private double discount;
    private int feeRuleType;
    /**
     * feeRuleId and memberCarId are Long wrappers, so they stay null until set, whereas the int
     * and double fields read as 0 when never assigned.
     */
    private Long feeRuleId;
    private Long memberCarId;
    private double originalPrice;
    private double payPrice;
    private int recommend;//是否为推荐卡包  0：否；1:是

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public int getCardTemplateId() {
        return cardTemplateId;
    }

    public void setCardTemplateId(int cardTemplateId) {
        this.cardTemplateId = cardTemplateId;
    }

    public String getCardTemplateName() {
        return cardTemplateName;
    }

    public void setCardTemplateName(String cardTemplateName) {
        this.cardTemplateName = cardTemplateName;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getFeeRuleType() {
        return feeRuleType;
    }

    public void setFeeRuleType(int feeRuleType) {
        this.feeRuleType = feeRuleType;
    }

    public Long getFeeRuleId() {
        return feeRuleId;
    }

    public void setFeeRuleId(Long feeRuleId) {
        this.feeRuleId = feeRuleId;
    }

    public Long getMemberCarId() {
        return memberCarId;
    }

    public void setMemberCarId(Long memberCarId) {
        this.memberCarId = memberCarId;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }
}
