/*
 * Read-only log line holding a staff name, a raw long time and content text; with no setters, only
 * reflection fills the fields.
 */
package taldalor.com.xmen_android_customer.data.mine.antifreeze;

/**
 * One log entry of an antifreeze order.
 */
public class AntifreezeLogBean {
    private String staffName;
    private long createTime;
    private String content;

    public String getStaffName() {
        return staffName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
