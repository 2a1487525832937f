/*
 * Bundles five related records into one object: an activity, an order item, a use record, a code
 * receive log and a store. Each is reached through its own getter and setter pair.
 */
package taldalor.com.xmen_android_customer.data.mine.activityorder;

public class CouponShareBean {
    /**
     * Each of these five references is null until its setter runs. Nothing here links them or
     * checks them against one another, so consumers must null-check each one separately.
     */
    private ActivityBean couponActivity;
    private CouponDetailsBean couponActivityOrderItem;
    private CouponUseBean couponActivityOrderUse;
    private CodeReceiveLogBean couponCodeReceiveLog;
    private StoreBean storeBaseDTO;

    public ActivityBean getCouponActivity() {
        return couponActivity;
    }

    public void setCouponActivity(ActivityBean couponActivity) {
        this.couponActivity = couponActivity;
    }

    public CouponDetailsBean getCouponActivityOrderItem() {
        return couponActivityOrderItem;
    }

    public void setCouponActivityOrderItem(CouponDetailsBean couponActivityOrderItem) {
        this.couponActivityOrderItem = couponActivityOrderItem;
    }

    public CodeReceiveLogBean getCouponCodeReceiveLog() {
        return couponCodeReceiveLog;
    }

    public void setCouponCodeReceiveLog(CodeReceiveLogBean couponCodeReceiveLog) {
        this.couponCodeReceiveLog = couponCodeReceiveLog;
    }

    public CouponUseBean getCouponActivityOrderUse() {
        return couponActivityOrderUse;
    }

    public void setCouponActivityOrderUse(CouponUseBean couponActivityOrderUse) {
        this.couponActivityOrderUse = couponActivityOrderUse;
    }

    public StoreBean getStoreBaseDTO() {
        return storeBaseDTO;
    }

    /**
     * Stores the given reference as is, so later changes to that StoreBean object show through the
     * getter.
     */
    public void setStoreBaseDTO(StoreBean storeBaseDTO) {
        this.storeBaseDTO = storeBaseDTO;
    }
}
