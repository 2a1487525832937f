/*
 * Groups records under one long date with a total carried alongside them; nothing here recomputes
 * total from the list.
 */
package taldalor.com.xmen_android_customer.data.mine.wallet;

import java.util.List;

/**
 * The commission records of one day.
 */
public class WalletRecordListBean {
    private long date;
    private double total;
    /**
     * Null if never filled.
     */
    private List<WalletRecordBean> walletRecordList;

    public long getDate() {
        return date;
    }

    public double getTotal() {
        return total;
    }

    public List<WalletRecordBean> getWalletRecordList() {
        return walletRecordList;
    }
}
