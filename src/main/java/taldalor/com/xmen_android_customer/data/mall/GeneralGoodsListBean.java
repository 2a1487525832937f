/*
 * Goods row that extends the home row type, so it can sit in the same list as home rows and use
 * the inherited type to pick its layout. It carries price and image objects, purchase rules, a
 * show flag and cart state.
 */
package taldalor.com.xmen_android_customer.data.mall;

import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;

public class GeneralGoodsListBean extends BaseHomeDate {

    private long goodsId;
    private String goodsName;
    private long groupId;
    private GoodsPriceDTOBean goodsPriceDTO;
    private MallGoodsImgBean mallGoodsImg;
    /**
     * buyAmount is the only quantity with a setter, so it is the count a screen changes in place.
     */
    private int buyAmount;
    /**
     * minPurchaseAmount and purchaseMultiple are read-only, and nothing in this class checks
     * buyAmount against them.
     */
    private int minPurchaseAmount;
    private int purchaseMultiple;
    private String unit;
    private String introduce;
    private int isShow;
    /**
     * itemShoppingCartId is a boxed Long with a setter, so it can hold null. Unboxing that null
     * into a long throws NullPointerException.
     */
    private Long itemShoppingCartId;

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getGroupId() {
        return groupId;
    }

    public GoodsPriceDTOBean getGoodsPriceDTO() {
        return goodsPriceDTO;
    }

    public MallGoodsImgBean getMallGoodsImg() {
        return mallGoodsImg;
    }

    public int getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(int buyAmount) {
        this.buyAmount = buyAmount;
    }

    public int getMinPurchaseAmount() {
        return minPurchaseAmount;
    }

    public int getPurchaseMultiple() {
        return purchaseMultiple;
    }

    public String getUnit() {
        return unit;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsShow() {
        return isShow;
    }

    public Long getItemShoppingCartId() {
        return itemShoppingCartId;
    }

    public void setItemShoppingCartId(Long itemShoppingCartId) {
        this.itemShoppingCartId = itemShoppingCartId;
    }
}
