/*
 * Read-only group record for a goods id, with a balance amount and a start time. groupStatus alone
 * has a setter, so a screen can change the status locally and leave the other fields as received.
 */
package taldalor.com.xmen_android_customer.data.mall;

public class GroupGoodsInfo {

    private long id;
    private long goodsId;
    private int groupStatus;
    private int balanceGroupAmount;
    private long startTime;

    public long getId() {
        return id;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public int getBalanceGroupAmount() {
        return balanceGroupAmount;
    }

    public long getStartTime() {
        return startTime;
    }
}
