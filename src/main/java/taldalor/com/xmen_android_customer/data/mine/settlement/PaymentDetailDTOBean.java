/*
 * Holds payment-detail data: car info, a work-order payment object, two invoice totals, a
 * maintenance flag and two lists. Values pass straight through getters and setters and none is
 * derived from another. The month and year totals therefore stay as set even if the item list
 * changes.
 */
package taldalor.com.xmen_android_customer.data.mine.settlement;

import java.util.List;

public class PaymentDetailDTOBean {
    private CarInfoBean carInfo;
    /**
     * Because this is a boolean, its getter uses the is-prefix form, and it reads false until set.
     */
    private boolean maintainOrder;
    private double totalInvoiceMoneyForMonth;
    private double totalInvoiceMoneyYear;
    /**
     * Uses WorkOrderPayBeanX, a different type from the WorkOrderPayBean in OrderCompleteVOBean,
     * so the two payment objects are not interchangeable.
     */
    private WorkOrderPayBeanX workOrderPay;
    /**
     * Through List<?>, elements can be read only as Object, and nothing but null can be added.
     */
    private List<?> memberCardBalanceList;
    private List<OrderItemWithCouponListBean> orderItemWithCouponList;

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    public boolean isMaintainOrder() {
        return maintainOrder;
    }

    public void setMaintainOrder(boolean maintainOrder) {
        this.maintainOrder = maintainOrder;
    }

    public double getTotalInvoiceMoneyForMonth() {
        return totalInvoiceMoneyForMonth;
    }

    public void setTotalInvoiceMoneyForMonth(double totalInvoiceMoneyForMonth) {
        this.totalInvoiceMoneyForMonth = totalInvoiceMoneyForMonth;
    }

    public double getTotalInvoiceMoneyYear() {
        return totalInvoiceMoneyYear;
    }

    public void setTotalInvoiceMoneyYear(double totalInvoiceMoneyYear) {
        this.totalInvoiceMoneyYear = totalInvoiceMoneyYear;
    }

    public WorkOrderPayBeanX getWorkOrderPay() {
        return workOrderPay;
    }

    public void setWorkOrderPay(WorkOrderPayBeanX workOrderPay) {
        this.workOrderPay = workOrderPay;
    }

    public List<?> getMemberCardBalanceList() {
        return memberCardBalanceList;
    }

    public void setMemberCardBalanceList(List<?> memberCardBalanceList) {
        this.memberCardBalanceList = memberCardBalanceList;
    }

    public List<OrderItemWithCouponListBean> getOrderItemWithCouponList() {
        return orderItemWithCouponList;
    }

    public void setOrderItemWithCouponList(List<OrderItemWithCouponListBean> orderItemWithCouponList) {
        this.orderItemWithCouponList = orderItemWithCouponList;
    }
}
