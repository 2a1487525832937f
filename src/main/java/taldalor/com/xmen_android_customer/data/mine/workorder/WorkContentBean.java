/*
 * Gathers what is shown for one work order: fee totals, an insurance id, the car, the store, the
 * order record, its payment record, image URLs and two lists of line items split into service and
 * goods. It is Parcelable. Nested beans go through writeParcelable and are rebuilt with each
 * class's own class loader, so CarBean, StoreBaseBean, WorkOrderBean and WorkOrderPayBean must be
 * Parcelable themselves. None of the totals is computed from the item lists here; every field
 * holds whatever its setter received.
 */
package taldalor.com.xmen_android_customer.data.mine.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.mine.card.StoreBaseBean;

import java.util.List;

/**
 * 工单内容
 */

public class WorkContentBean implements Parcelable {
    /**
     * 服务项目总金额
     */
    private double autoworkTotalFee;
    /**
     * Written with writeParcelable, which records a null marker, so a null car comes back as null
     * after unparcelling.
     */
    private CarBean carDTO;
    /**
     * 卡项金额
     */
    private double cardFee;

    /**
     * 整单折扣后的金额
     */
    private double discountFee;

    /**
     * 商品总金额
     */
    private double goodsTotalFee;

    /**
     * 保单id
     */
    private long insuranceId;

    /**
     * 线下金额
     */
    private double offlineFee;

    /**
     * 线上金额
     */
    private double onlineFee;

    private StoreBaseBean storeBaseDTO;

    private WorkOrderBean workOrder;

    private WorkOrderPayBean workOrderPay;

    /**
     * Declared before the item lists but parcelled after them; only the matching write and read
     * order matters, not the declaration order.
     */
    private List<String> imgUrls;

    /**
     * Service items. goodsItemList below uses the same ItemListBean type, so the list an item sits
     * in is what separates services from goods.
     */
    private List<ItemListBean> autoworkItemList;

    private List<ItemListBean> goodsItemList;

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

    public long getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(long insuranceId) {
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

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller show up in this bean
     * and in any later parcel.
     */
    public List<ItemListBean> getAutoworkItemList() {
        return autoworkItemList;
    }

    public void setAutoworkItemList(List<ItemListBean> autoworkItemList) {
        this.autoworkItemList = autoworkItemList;
    }

    public List<ItemListBean> getGoodsItemList() {
        return goodsItemList;
    }

    public void setGoodsItemList(List<ItemListBean> goodsItemList) {
        this.goodsItemList = goodsItemList;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.autoworkTotalFee);
        dest.writeParcelable(this.carDTO, flags);
        dest.writeDouble(this.cardFee);
        dest.writeDouble(this.discountFee);
        dest.writeDouble(this.goodsTotalFee);
        dest.writeLong(this.insuranceId);
        dest.writeDouble(this.offlineFee);
        dest.writeDouble(this.onlineFee);
        dest.writeParcelable(this.storeBaseDTO, flags);
        dest.writeParcelable(this.workOrder, flags);
        dest.writeParcelable(this.workOrderPay, flags);
        // writeTypedList writes a count (-1 for null) and then each item through
        // ItemListBean.writeToParcel without class names. That is why reading needs
        // ItemListBean.CREATOR rather than a class loader.
        dest.writeTypedList(this.autoworkItemList);
        dest.writeTypedList(this.goodsItemList);
        dest.writeStringList(this.imgUrls);
    }

    /**
     * Needed because the Parcel constructor replaces Java's implicit no-arg constructor; it leaves
     * numbers at 0 and references null.
     */
    public WorkContentBean() {
    }

    protected WorkContentBean(Parcel in) {
        this.autoworkTotalFee = in.readDouble();
        // The class loader lets readParcelable resolve the app class whose name was written to the
        // stream; store, order and payment follow the same pattern.
        this.carDTO = in.readParcelable(CarBean.class.getClassLoader());
        this.cardFee = in.readDouble();
        this.discountFee = in.readDouble();
        this.goodsTotalFee = in.readDouble();
        this.insuranceId = in.readLong();
        this.offlineFee = in.readDouble();
        this.onlineFee = in.readDouble();
        this.storeBaseDTO = in.readParcelable(StoreBaseBean.class.getClassLoader());
        this.workOrder = in.readParcelable(WorkOrderBean.class.getClassLoader());
        this.workOrderPay = in.readParcelable(WorkOrderPayBean.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList, or returns null when a null list was
        // written, so the getters can still yield null after unparcelling.
        this.autoworkItemList = in.createTypedArrayList(ItemListBean.CREATOR);
        this.goodsItemList = in.createTypedArrayList(ItemListBean.CREATOR);
        this.imgUrls = in.createStringArrayList();
    }

    /**
     * Used by Bundle, Intent and readParcelable to rebuild this bean from the stream that
     * writeToParcel produced.
     */
    public static final Parcelable.Creator<WorkContentBean> CREATOR = new Parcelable.Creator<WorkContentBean>() {
        @Override
        public WorkContentBean createFromParcel(Parcel source) {
            return new WorkContentBean(source);
        }

        @Override
        public WorkContentBean[] newArray(int size) {
            return new WorkContentBean[size];
        }
    };
}
