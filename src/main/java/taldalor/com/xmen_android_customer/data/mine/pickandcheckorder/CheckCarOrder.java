/*
 * Read-only order entry: an id, a car number, a brand name, an int confirmation status and a raw
 * long creation time, with no setters.
 */
package taldalor.com.xmen_android_customer.data.mine.pickandcheckorder;

/**
 * One pick-up and check order: confirmStatus 1 confirmed.
 */
public class CheckCarOrder {
    private long id;
    private String carNo;
    private String carBrandName;
    /**
     * Defaults to 0 when unset.
     */
    private int confirmStatus;
    private long createTime;

    public long getId() {
        return id;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public int getConfirmStatus() {
        return confirmStatus;
    }

    public long getCreateTime() {
        return createTime;
    }
}
