/*
 * Read-only detail of one goods: names and content, a show flag, purchase rules, a cart id,
 * specifications, a status and the supplier.
 */
package taldalor.com.xmen_android_customer.data.mall;

public class MallGoodsInfoBean {

    private long id;
    private String goodsName;
    private String brandName;
    private String content;
    private int isShow;
    /**
     * The purchase rules are only stored. Nothing here checks a quantity against them.
     */
    private int minPurchaseAmount;
    private int purchaseMultiple;
    /**
     * shoppingCartId is a boxed Long and can be null, and unboxing that null into a long throws
     * NullPointerException. The other ids are primitive and read 0 when absent.
     */
    private Long shoppingCartId;
    private String specifications;
    private int status;
    private long supplierId;
    private String supplierName;
    private String unit;

    public long getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getContent() {
        return content;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getMinPurchaseAmount() {
        return minPurchaseAmount;
    }

    public int getPurchaseMultiple() {
        return purchaseMultiple;
    }

    public Long getShoppingCartId() {
        return shoppingCartId;
    }

    public String getSpecifications() {
        return specifications;
    }

    public int getStatus() {
        return status;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getUnit() {
        return unit;
    }
}
