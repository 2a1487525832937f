/*
 * Holds the query for one page of a goods list: member, paging, sell channel, sort order, and
 * optional category, price type and key filters. Values go in through setters only; there are no
 * getters.
 */
package taldalor.com.xmen_android_customer.data.request;

public class GeneralGoodsListParams {

    private long memberId;
    private int pageNum;
    private int pageSize;
    private int sellChannel;
    private int sortStatus;
    /**
     * categoryId and goodsPriceType are boxed, so they stay null when never set, while the int
     * fields default to 0.
     */
    private Long categoryId;
    private Integer goodsPriceType;
    private String key;

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSellChannel(int sellChannel) {
        this.sellChannel = sellChannel;
    }

    public void setSortStatus(int sortStatus) {
        this.sortStatus = sortStatus;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsPriceType(Integer goodsPriceType) {
        this.goodsPriceType = goodsPriceType;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
