/*
 * Mutable record of one ticket use: a time, a store name, an order number, a car number and a
 * count; the accessors copy values with no checks.
 */
package taldalor.com.xmen_android_customer.data.mine.activityorder;

/**
 * A use of a shared ticket.
 */
public class CouponUseBean {
    private long useTime;
    private String storeName;
    private String orderNo;
    private String carNo;
    /**
     * Plain int; the setter accepts any value, including zero or negative, and it is 0 until set.
     */
    private int useCount;

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }
}
