/*
 * Holds a buy amount and two ids, and CreateGroupOrderParams nests one of these.
 */
package taldalor.com.xmen_android_customer.data.request;

public class GroupOrderItemParams {
    private int buyAmount;
    private Long groupId;
    private Long groupJoinedId;

    public int getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(int buyAmount) {
        this.buyAmount = buyAmount;
    }

    /**
     * Unboxes the Long field, so calling getGroupId or getGroupJoinedId before the matching setter
     * throws NullPointerException.
     */
    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupJoinedId() {
        return groupJoinedId;
    }

    public void setGroupJoinedId(long groupJoinedId) {
        this.groupJoinedId = groupJoinedId;
    }
}
