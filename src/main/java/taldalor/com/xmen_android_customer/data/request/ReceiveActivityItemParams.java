/*
 * Holds the values for one activity request, including a nested address, with accessors that only
 * read and assign. Every id and buyAmount are boxed, so each can be null when unset, while
 * originalPrice is a primitive double that reads 0.0 when unset.
 */
package taldalor.com.xmen_android_customer.data.request;

public class ReceiveActivityItemParams {
    private Long activityId;
    private double originalPrice;
    private Long memberId;
    private Long shareMemberId;
    private Integer buyAmount;
    /**
     * The order request types use OrderReceiptAddressParams for their address field, but this one
     * is typed ReceiveActivityAddressParams, so the two address types cannot be swapped.
     */
    private ReceiveActivityAddressParams mallOrderExpressVO;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Long getShareMemberId() {
        return shareMemberId;
    }

    public void setShareMemberId(Long shareMemberId) {
        this.shareMemberId = shareMemberId;
    }

    public Integer getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(Integer buyAmount) {
        this.buyAmount = buyAmount;
    }

    public ReceiveActivityAddressParams getMallOrderExpressVO() {
        return mallOrderExpressVO;
    }

    public void setMallOrderExpressVO(ReceiveActivityAddressParams mallOrderExpressVO) {
        this.mallOrderExpressVO = mallOrderExpressVO;
    }
}
