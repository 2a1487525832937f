/*
 * Read-only log entry holding an operation type name, a raw long time and a free-text remark, with
 * no setters.
 */
package taldalor.com.xmen_android_customer.data.mine.card;

/**
 * One operation log entry of a member card.
 */
public class OptListBean {
    private String optTypeName;
    private long createTime;
    private String remark;

    public String getOptTypeName() {
        return optTypeName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }
}
