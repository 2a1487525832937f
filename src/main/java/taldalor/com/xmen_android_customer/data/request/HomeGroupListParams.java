/*
 * Holds four query values with getter and setter pairs and no logic, and limit and sellChannel
 * read 0 until set.
 */
package taldalor.com.xmen_android_customer.data.request;

/**
 * 获取首页拼团列表
 */
public class HomeGroupListParams {
    private Long goodsId; // 商品id
    private int limit;
    private Long memberId;
    private int sellChannel; // 销售渠道

    /**
     * goodsId and memberId are boxed Long but exposed as primitive long, so either getter throws
     * NullPointerException if its setter has not been called first.
     */
    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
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
