/*
 * Holds a wallet response: the withdrawable amount as a double and one page of wallet records. A
 * new instance starts with 0 and a null page, and the setters accept any value without checks.
 */
package taldalor.com.xmen_android_customer.data.mine.wallet;

/**
 * 钱包Bean
 */

public class MineWalletBean {

    //可提现金额（显示：可提现的金额）
    private double withdrawalAmount;
    private WalletRecordPageInfoBean pageInfo;

    public double getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(double withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public WalletRecordPageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(WalletRecordPageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }
}
