/*
 * Read-only withdrawal entry holding a text date, an int status, an amount, a display name and a
 * pay type code.
 */
package taldalor.com.xmen_android_customer.data.mine.wallet;

/**
 * One withdrawal: payType 0 WeChat.
 */
public class WalletWithdrawalRecordBean {
    private String date;
    /**
     * Int code passed through as is; defaults to 0.
     */
    private int status;
    private double withdrawalAmount;
    private String wxName;
    private int payType;

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public double getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public String getWxName() {
        return wxName;
    }

    public int getPayType() {
        return payType;
    }
}
