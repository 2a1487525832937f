/*
 * Pairs one WorkOrderItemBean with its ActListBean and CouponOfOrderItemListBean lists. The
 * accessors store and return references with no copying or validation.
 */
package taldalor.com.xmen_android_customer.data.mine.settlement;

import java.util.List;

public class OrderItemWithCouponListBean {
    private WorkOrderItemBean workOrderItem;
    /**
     * Both lists are null until set, so iterate only after a null check.
     */
    private List<ActListBean> actList;
    private List<CouponOfOrderItemListBean> couponOfOrderItemList;

    public WorkOrderItemBean getWorkOrderItem() {
        return workOrderItem;
    }

    public void setWorkOrderItem(WorkOrderItemBean workOrderItem) {
        this.workOrderItem = workOrderItem;
    }

    public List<ActListBean> getActList() {
        return actList;
    }

    public void setActList(List<ActListBean> actList) {
        this.actList = actList;
    }

    /**
     * Returns the stored list, so edits made by the caller alter this bean.
     */
    public List<CouponOfOrderItemListBean> getCouponOfOrderItemList() {
        return couponOfOrderItemList;
    }

    public void setCouponOfOrderItemList(List<CouponOfOrderItemListBean> couponOfOrderItemList) {
        this.couponOfOrderItemList = couponOfOrderItemList;
    }
}
