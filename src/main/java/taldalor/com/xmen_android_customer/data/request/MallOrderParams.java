/*
 * Carries the member id and sell channel for a mall order; both are primitives that stay 0 unless
 * set.
 */
package taldalor.com.xmen_android_customer.data.request;

public class MallOrderParams {

    private long memberId;
    private int sellChannel;

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setSellChannel(int sellChannel) {
        this.sellChannel = sellChannel;
    }
}
