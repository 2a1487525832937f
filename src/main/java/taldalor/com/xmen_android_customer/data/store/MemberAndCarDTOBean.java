/*
 * Read-only pairing of a member's id, name and mobile with one car plate number, each exposed
 * through a getter.
 */
package taldalor.com.xmen_android_customer.data.store;

public class MemberAndCarDTOBean {

    private long memberId;
    private String memberName;
    private String memberMobile;
    private String carNo;

    public long getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public String getCarNo() {
        return carNo;
    }
}
