/*
 * Groups one member record with a set of integer counters and one text field for a single page's
 * data. Every accessor reads or writes its field directly, with no checks and no derived values.
 */
package taldalor.com.xmen_android_customer.data.mine;

public class MinePageBean {

    /**
     * Null until setMember is called, so callers reading member fields must check it first.
     */
    private MemberBean member;
    /**
     * The int counters below default to 0 when never set, so a real count of 0 cannot be told
     * apart from a value that was never supplied.
     */
    private int couponCount;
    /**
     * Held as an int rather than a boolean; the class gives no meaning to any value, so callers
     * decide how to read it.
     */
    private int hasWechat;
    private int recommendCount;
    private int insuranceCount;
    private int detectionCount;
    private int carCheckCount;
    private String recommendContent;
    private int paymentCount;


    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getHasWechat() {
        return hasWechat;
    }

    public void setHasWechat(int hasWechat) {
        this.hasWechat = hasWechat;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public int getInsuranceCount() {
        return insuranceCount;
    }

    public void setInsuranceCount(int insuranceCount) {
        this.insuranceCount = insuranceCount;
    }

    public int getDetectionCount() {
        return detectionCount;
    }

    public void setDetectionCount(int detectionCount) {
        this.detectionCount = detectionCount;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public int getCarCheckCount() {
        return carCheckCount;
    }

    public void setCarCheckCount(int carCheckCount) {
        this.carCheckCount = carCheckCount;
    }

    public String getRecommendContent() {
        return recommendContent;
    }

    public void setRecommendContent(String recommendContent) {
        this.recommendContent = recommendContent;
    }

    public int getPaymentCount() {
        return paymentCount;
    }

    public void setPaymentCount(int paymentCount) {
        this.paymentCount = paymentCount;
    }
}
