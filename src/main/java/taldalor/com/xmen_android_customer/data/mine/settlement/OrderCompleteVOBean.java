/*
 * Groups one completed order's data: car, store, work order and payment objects, two line-item
 * lists and several fee totals. Accessors only store and return references. Nothing ties the
 * totals to the lists, so autoworkTotalFee is not recomputed when autoworkItemList changes. Every
 * reference field starts as null, so callers reading nested objects must check for null first.
 */
package taldalor.com.xmen_android_customer.data.mine.settlement;

import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.mine.card.StoreBaseBean;

import java.util.List;

public class OrderCompleteVOBean {
    /**
     * Fee fields are independent doubles that default to 0.0, so an unset fee cannot be told apart
     * from a real zero.
     */
    private double autoworkTotalFee;
    private CarBean carDTO;
    private double cardFee;
    private double discountFee;
    private double goodsTotalFee;
    /**
     * Typed as Object, so any value fits; readers must test with instanceof before casting.
     */
    private Object imgUrls;
    private Object insuranceId;
    private double offlineFee;
    private double onlineFee;
    private StoreBaseBean storeBaseDTO;
    /**
     * workOrder and workOrderPay are separate objects, and setting one does not update the other.
     */
    private WorkOrderBean workOrder;
    private WorkOrderPayBean workOrderPay;
    /**
     * Each list getter hands back the stored list itself, so adding to or clearing it changes this
     * bean's contents.
     */
    private List<AutoworkItemListBean> autoworkItemList;
    private List<GoodsItemListBean> goodsItemList;

    public double getAutoworkTotalFee() {
        return autoworkTotalFee;
    }

    public void setAutoworkTotalFee(double autoworkTotalFee) {
        this.autoworkTotalFee = autoworkTotalFee;
    }

    public CarBean getCarDTO() {
        return carDTO;
    }

    public void setCarDTO(CarBean carDTO) {
        this.carDTO = carDTO;
    }

    public double getCardFee() {
        return cardFee;
    }

    public void setCardFee(double cardFee) {
        this.cardFee = cardFee;
    }

    public double getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(double discountFee) {
        this.discountFee = discountFee;
    }

    public double getGoodsTotalFee() {
        return goodsTotalFee;
    }

    public void setGoodsTotalFee(double goodsTotalFee) {
        this.goodsTotalFee = goodsTotalFee;
    }

    public Object getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(Object imgUrls) {
        this.imgUrls = imgUrls;
    }

    public Object getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(Object insuranceId) {
        this.insuranceId = insuranceId;
    }

    public double getOfflineFee() {
        return offlineFee;
    }

    public void setOfflineFee(double offlineFee) {
        this.offlineFee = offlineFee;
    }

    public double getOnlineFee() {
        return onlineFee;
    }

    public void setOnlineFee(double onlineFee) {
        this.onlineFee = onlineFee;
    }

    public StoreBaseBean getStoreBaseDTO() {
        return storeBaseDTO;
    }

    public void setStoreBaseDTO(StoreBaseBean storeBaseDTO) {
        this.storeBaseDTO = storeBaseDTO;
    }

    public WorkOrderBean getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(WorkOrderBean workOrder) {
        this.workOrder = workOrder;
    }

    public WorkOrderPayBean getWorkOrderPay() {
        return workOrderPay;
    }

    public void setWorkOrderPay(WorkOrderPayBean workOrderPay) {
        this.workOrderPay = workOrderPay;
    }

    public List<AutoworkItemListBean> getAutoworkItemList() {
        return autoworkItemList;
    }

    /**
     * The setter keeps the caller's list, so later edits made through that list show up here too.
     */
    public void setAutoworkItemList(List<AutoworkItemListBean> autoworkItemList) {
        this.autoworkItemList = autoworkItemList;
    }

    public List<GoodsItemListBean> getGoodsItemList() {
        return goodsItemList;
    }

    public void setGoodsItemList(List<GoodsItemListBean> goodsItemList) {
        this.goodsItemList = goodsItemList;
    }
}
