/*
 * Pairs one StoreWorkOrderParams with a list of StoreWorkItemParams through accessors that only
 * read and assign, and both stay null until set.
 */
package taldalor.com.xmen_android_customer.data.request;

import java.util.List;

public class SubmitStoreWorkOrderParams {
    private StoreWorkOrderParams workOrder;
    private List<StoreWorkItemParams> workOrderItemList;

    public StoreWorkOrderParams getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(StoreWorkOrderParams workOrder) {
        this.workOrder = workOrder;
    }

    public List<StoreWorkItemParams> getWorkOrderItemList() {
        return workOrderItemList;
    }

    /**
     * Keeps the caller's list reference, so edits the caller makes afterwards are seen through
     * getWorkOrderItemList.
     */
    public void setWorkOrderItemList(List<StoreWorkItemParams> workOrderItemList) {
        this.workOrderItemList = workOrderItemList;
    }
}
