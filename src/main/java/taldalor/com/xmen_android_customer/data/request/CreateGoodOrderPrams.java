/*
 * Mutable holder that bundles the parts of one order: a list of OrderRemarkBean remarks, the cart
 * flag, a MallOrderParams, an OrderReceiptAddressParams, a list of MallOrderItemParams and a store
 * id. Every field is public, so callers can set values directly as well as through the setters,
 * which only assign.
 */
package taldalor.com.xmen_android_customer.data.request;

import java.util.List;

public class CreateGoodOrderPrams {
    public List<OrderRemarkBean> mallRemarkVOList;  //备注
    public int fromShoppingCart; //是否购物车购买，1 是，0 否
    public MallOrderParams mallOrder;
    public OrderReceiptAddressParams mallOrderExpressVO;
    public List<MallOrderItemParams> mallOrderItemList;
    public Long storeId;

    public List<OrderRemarkBean> getMallRemarkVOList() {
        return mallRemarkVOList;
    }

    public void setMallRemarkVOList(List<OrderRemarkBean> mallRemarkVOList) {
        this.mallRemarkVOList = mallRemarkVOList;
    }

    /**
     * This accessor pair reads and writes fromShoppingCart, but its name spells "Shoppoing" while
     * the field does not, so a search for the field name will miss these two methods.
     */
    public int getFromShoppoingCart() {
        return fromShoppingCart;
    }

    public void setFromShoppoingCart(int fromShoppingCart) {
        this.fromShoppingCart = fromShoppingCart;
    }

    public MallOrderParams getMallOrder() {
        return mallOrder;
    }

    public void setMallOrder(MallOrderParams mallOrder) {
        this.mallOrder = mallOrder;
    }

    public OrderReceiptAddressParams getMallOrderExpressVO() {
        return mallOrderExpressVO;
    }

    public void setMallOrderExpressVO(OrderReceiptAddressParams mallOrderExpressVO) {
        this.mallOrderExpressVO = mallOrderExpressVO;
    }

    public List<MallOrderItemParams> getMallOrderItemList() {
        return mallOrderItemList;
    }

    public void setMallOrderItemList(List<MallOrderItemParams> mallOrderItemList) {
        this.mallOrderItemList = mallOrderItemList;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
