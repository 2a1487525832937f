/*
 * Settlement list entry; unlike its other fields, finishConfirmStatus has a setter, so it is the
 * only value code can change after the object is filled.
 */
package taldalor.com.xmen_android_customer.data.mine.settlement;

/**
 * One settlement order: finishConfirmStatus 1 confirmed.
 */
public class SettlementOrder {
    private long id;
    private String carNo;
    private String carBrandName;
    private int finishConfirmStatus;
    /**
     * Nested completion data; null when absent, so check it before use.
     */
    private OrderCompleteVOBean orderCompleteVO;

    public long getId() {
        return id;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public int getFinishConfirmStatus() {
        return finishConfirmStatus;
    }

    public void setFinishConfirmStatus(int finishConfirmStatus) {
        this.finishConfirmStatus = finishConfirmStatus;
    }

    public OrderCompleteVOBean getOrderCompleteVO() {
        return orderCompleteVO;
    }
}
