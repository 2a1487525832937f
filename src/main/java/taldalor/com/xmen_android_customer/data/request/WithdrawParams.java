/*
 * Holds the values for one withdrawal request: a member id, an amount, a pay type and two account
 * strings, with accessors that only read and assign.
 */
package taldalor.com.xmen_android_customer.data.request;

public class WithdrawParams {

    private Long memberId;
    /**
     * This field is a primitive double, so it reads 0.0 until set. memberId and payType are boxed
     * and read null until set.
     */
    private double withdrawalAmount;
    private Integer payType;
    private String wxName;
    private String openid;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public double getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(double withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
