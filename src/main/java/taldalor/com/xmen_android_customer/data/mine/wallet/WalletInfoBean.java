/*
 * Read-only wallet summary: an amount, an openid and a display name, none with setters.
 */
package taldalor.com.xmen_android_customer.data.mine.wallet;

/**
 * Wallet balance and the WeChat account withdrawals go to.
 */
public class WalletInfoBean {
    /**
     * Double with no rounding applied here.
     */
    private double withdrawalAmount;
    private String openid;
    private String wxName;

    public double getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public String getOpenid() {
        return openid;
    }

    public String getWxName() {
        return wxName;
    }
}
