/*
 * Holds a group id plus goods id, member id and sell channel, with plain accessors and no logic.
 */
package taldalor.com.xmen_android_customer.data.request;

public class MallGoodsDetailsParams {
    /**
     * This field is a boxed Long with Long accessors, so this one id can stay null. goodsId and
     * memberId are primitives that read 0 when unset.
     */
    private Long groupId;
    private long goodsId; //商品id
    private long memberId;//用户id
    private int sellChannel; //销售渠道

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public int getSellChannel() {
        return sellChannel;
    }

    public void setSellChannel(int sellChannel) {
        this.sellChannel = sellChannel;
    }
}
