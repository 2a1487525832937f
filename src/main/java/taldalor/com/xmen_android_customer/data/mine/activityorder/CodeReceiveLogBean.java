/*
 * Plain holder pairing a member name with a receive time; the accessors copy values in and out
 * with no checks.
 */
package taldalor.com.xmen_android_customer.data.mine.activityorder;

/**
 * Who received a shared ticket.
 */
public class CodeReceiveLogBean {
    private String memberName;
    /**
     * Kept as a raw long; 0 until set.
     */
    private long receiveTime;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }
}
