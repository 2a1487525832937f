/*
 * Read-only list entry with an id, a car number, a brand name and a raw long creation time; there
 * are no setters.
 */
package taldalor.com.xmen_android_customer.data.mine.detectionorder;

/**
 * One detection order.
 */
public class DetectionOrderBean {
    private long id;
    private String carNo;
    private String carBrandName;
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

    public long getCreateTime() {
        return createTime;
    }
}
