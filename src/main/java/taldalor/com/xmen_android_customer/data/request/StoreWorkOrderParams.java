/*
 * Gathers what a store work order request needs: the store, the car id and plate text, a creation
 * channel, the member's id, name and mobile, a remark and a booking time. All fields can only be
 * written, through setters.
 */
package taldalor.com.xmen_android_customer.data.request;

public class StoreWorkOrderParams {

    private long storeId;
    private long carId;
    private String carNo;
    private int creationChannel;
    private long memberId;
    private String memberName;
    private String memberMobile;
    private String remark;
    /**
     * bookingTime is a long, and no unit is given for it in this class; it stays 0 when never set.
     */
    private long bookingTime;

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCreationChannel(int creationChannel) {
        this.creationChannel = creationChannel;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setBookingTime(long bookingTime) {
        this.bookingTime = bookingTime;
    }
}
