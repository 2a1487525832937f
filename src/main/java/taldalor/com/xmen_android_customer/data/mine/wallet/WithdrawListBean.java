/*
 * Groups withdrawals under one long date with a total kept beside them; the total is stored, not
 * summed from the list here.
 */
package taldalor.com.xmen_android_customer.data.mine.wallet;

import java.util.List;

/**
 * The withdrawals of one month.
 */
public class WithdrawListBean {
    private long date;
    private double total;
    /**
     * Null if never filled.
     */
    private List<WalletWithdrawalRecordBean> walletWithdrawalRecordList;

    public long getDate() {
        return date;
    }

    public double getTotal() {
        return total;
    }

    public List<WalletWithdrawalRecordBean> getWalletWithdrawalRecordList() {
        return walletWithdrawalRecordList;
    }
}
