/*
 * One fee rule on offer, with a name, type, original price, discount, pay price and a recommend
 * int. Only payPrice and select have setters, so code can change the charged price and mark an
 * entry as selected, while every other field stays as received.
 */
package taldalor.com.xmen_android_customer.data.vipcard;

public class FeeRuleListBean {

    private long id;
    private String feeRuleName;
    private int feeRuleType;
    private double originalPrice;
    private double discount;
    private double payPrice;
    private int recommend;
    private boolean select;

    public long getId() {
        return id;
    }

    public String getFeeRuleName() {
        return feeRuleName;
    }

    public int getFeeRuleType() {
        return feeRuleType;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getDiscount() {
        return discount;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
