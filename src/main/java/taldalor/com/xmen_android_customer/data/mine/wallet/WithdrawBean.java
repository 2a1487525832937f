/*
 * Pairs one page of withdrawal records with the total already withdrawn, kept as a double. A new
 * instance starts with a null page and an amount of 0, and the setters store whatever they are
 * given.
 */
package taldalor.com.xmen_android_customer.data.mine.wallet;

/**
 * 提现Bean
 */
public class WithdrawBean {

    private WithdrawPageInfoBean pageInfo;
    //已提现金额
    private double hasWithdrawalAmount;

    public WithdrawPageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(WithdrawPageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public double getHasWithdrawalAmount() {
        return hasWithdrawalAmount;
    }

    public void setHasWithdrawalAmount(double hasWithdrawalAmount) {
        this.hasWithdrawalAmount = hasWithdrawalAmount;
    }
}
