/*
 * Holds one line item's pricing and descriptive values as a mutable bean. Each private field has a
 * plain getter that returns it and a setter that assigns it, with no validation, derivation or
 * cross-field check.
 */
package taldalor.com.xmen_android_customer.data.mine.settlement;

public class AutoworkItemListBean {
    /**
     * The four amounts are binary doubles, so sums drift: 0.1 + 0.2 gives 0.30000000000000004.
     * This matters if a caller adds actualFee values and compares totals exactly.
     */
    private double actualFee;
    private double buyAmount;
    private double discountFee;
    /**
     * String fields stay null until set, unlike the doubles, which start at 0.0.
     */
    private String goodsBrandName;
    private String imgUrl;
    private String itemName;
    private double sellUnitPrice;
    private double workHour;

    public double getActualFee() {
        return actualFee;
    }

    public void setActualFee(double actualFee) {
        this.actualFee = actualFee;
    }

    public double getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(double buyAmount) {
        this.buyAmount = buyAmount;
    }

    public double getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(double discountFee) {
        this.discountFee = discountFee;
    }

    public String getGoodsBrandName() {
        return goodsBrandName;
    }

    public void setGoodsBrandName(String goodsBrandName) {
        this.goodsBrandName = goodsBrandName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getSellUnitPrice() {
        return sellUnitPrice;
    }

    public void setSellUnitPrice(double sellUnitPrice) {
        this.sellUnitPrice = sellUnitPrice;
    }

    public double getWorkHour() {
        return workHour;
    }

    public void setWorkHour(double workHour) {
        this.workHour = workHour;
    }
}
