/*
 * Read-only record; the date is kept as text here, unlike the long date of its grouping class.
 */
package taldalor.com.xmen_android_customer.data.mine.wallet;

/**
 * One commission record of the wallet.
 */
public class WalletRecordBean {
    private String date;
    private double royaltyAmount;

    public String getDate() {
        return date;
    }

    public double getRoyaltyAmount() {
        return royaltyAmount;
    }
}
