/*
 * Holds one OrderGroupBean entry: ids of the entry, goods group, joined group, member and order,
 * plus a member name, two string fields, a buy amount and an isSponsor value. Every field has a
 * boxed or reference type, so each may be null when the source data leaves it out. Unboxing a null
 * getter result into a primitive throws NullPointerException.
 */
package taldalor.com.xmen_android_customer.data.order;

public class OrderGroupBean {

    private Long id;
    private Long goodsGroupId;
    private Long groupJoinedId;

    public String getWxHeadImg() {
        return wxHeadImg;
    }

    public void setWxHeadImg(String wxHeadImg) {
        this.wxHeadImg = wxHeadImg;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    /**
     * These fields are declared after the accessors that use them. Java lets methods refer to
     * fields declared later in the class, so the placement has no effect.
     */
    private String wxHeadImg;


    private String wxName;
    private Long memberId;
    private String memberName;
    private Long orderId;
    private Double buyAmount;
    private Integer isSponsor;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGoodsGroupId() {
        return goodsGroupId;
    }

    public void setGoodsGroupId(Long goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    public Long getGroupJoinedId() {
        return groupJoinedId;
    }

    public void setGroupJoinedId(Long groupJoinedId) {
        this.groupJoinedId = groupJoinedId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Double getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(Double buyAmount) {
        this.buyAmount = buyAmount;
    }

    public Integer getIsSponsor() {
        return isSponsor;
    }

    public void setIsSponsor(Integer isSponsor) {
        this.isSponsor = isSponsor;
    }
}
