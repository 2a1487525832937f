/*
 * Holds the money amounts, ids, names and creation time of one work-order payment in a mutable
 * bean that can be passed between Android components as a Parcel. Callers create it with the
 * no-argument constructor and fill it through the setters. writeToParcel flattens every field into
 * a Parcel, and CREATOR rebuilds a copy through the protected Parcel constructor. The one contract
 * that ties the two directions together is the order and type of the values on the Parcel.
 */
package taldalor.com.xmen_android_customer.data.mine.workorder;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkOrderPayBean implements Parcelable {

    /**
     * Amounts are doubles, and ids and createTime are longs; nothing here checks them, so zero,
     * negative or inconsistent totals pass through setters and the Parcel unchanged.
     */
    private double cardFee;
    private String cardName;
    private double changeFee;
    private long createTime;
    private long id;
    private double invoiceMoney;
    private int key;
    private long memberCardId;
    private long orderId;
    private long payChannelId;
    private String payChannelName;
    private double prepayFee;
    private long storeId;
    private double totalActualReceivableFee;
    private double totalFee;
    private double totalPaymentFee;
    private double totalPreferentialFee;

    public double getCardFee() {
        return cardFee;
    }

    public void setCardFee(double cardFee) {
        this.cardFee = cardFee;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public double getChangeFee() {
        return changeFee;
    }

    public void setChangeFee(double changeFee) {
        this.changeFee = changeFee;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getInvoiceMoney() {
        return invoiceMoney;
    }

    public void setInvoiceMoney(double invoiceMoney) {
        this.invoiceMoney = invoiceMoney;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public long getMemberCardId() {
        return memberCardId;
    }

    public void setMemberCardId(long memberCardId) {
        this.memberCardId = memberCardId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getPayChannelId() {
        return payChannelId;
    }

    public void setPayChannelId(long payChannelId) {
        this.payChannelId = payChannelId;
    }

    public String getPayChannelName() {
        return payChannelName;
    }

    public void setPayChannelName(String payChannelName) {
        this.payChannelName = payChannelName;
    }

    public double getPrepayFee() {
        return prepayFee;
    }

    public void setPrepayFee(double prepayFee) {
        this.prepayFee = prepayFee;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public double getTotalActualReceivableFee() {
        return totalActualReceivableFee;
    }

    public void setTotalActualReceivableFee(double totalActualReceivableFee) {
        this.totalActualReceivableFee = totalActualReceivableFee;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public double getTotalPaymentFee() {
        return totalPaymentFee;
    }

    public void setTotalPaymentFee(double totalPaymentFee) {
        this.totalPaymentFee = totalPaymentFee;
    }

    public double getTotalPreferentialFee() {
        return totalPreferentialFee;
    }

    public void setTotalPreferentialFee(double totalPreferentialFee) {
        this.totalPreferentialFee = totalPreferentialFee;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the Parcel needs no special content
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all seventeen fields in declaration order, each with the Parcel method for its Java
     * type, and the Parcel constructor reads them back in the same sequence. A Parcel stores no
     * field names, so a write added or moved here without the same change below shifts every later
     * value. For example, a new long written after id would be read back as invoiceMoney.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.cardFee);
        // writeString accepts null and readString returns it as null, so an unset cardName or
        // payChannelName survives the round trip.
        dest.writeString(this.cardName);
        dest.writeDouble(this.changeFee);
        dest.writeLong(this.createTime);
        dest.writeLong(this.id);
        dest.writeDouble(this.invoiceMoney);
        dest.writeInt(this.key);
        dest.writeLong(this.memberCardId);
        dest.writeLong(this.orderId);
        dest.writeLong(this.payChannelId);
        dest.writeString(this.payChannelName);
        dest.writeDouble(this.prepayFee);
        dest.writeLong(this.storeId);
        dest.writeDouble(this.totalActualReceivableFee);
        dest.writeDouble(this.totalFee);
        dest.writeDouble(this.totalPaymentFee);
        dest.writeDouble(this.totalPreferentialFee);
    }

    /**
     * Leaves every number at 0 and both strings null until the setters are called.
     */
    public WorkOrderPayBean() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote. A mismatch gives no error and silently
     * loads wrong values into later fields.
     */
    protected WorkOrderPayBean(Parcel in) {
        this.cardFee = in.readDouble();
        this.cardName = in.readString();
        this.changeFee = in.readDouble();
        this.createTime = in.readLong();
        this.id = in.readLong();
        this.invoiceMoney = in.readDouble();
        this.key = in.readInt();
        this.memberCardId = in.readLong();
        this.orderId = in.readLong();
        this.payChannelId = in.readLong();
        this.payChannelName = in.readString();
        this.prepayFee = in.readDouble();
        this.storeId = in.readLong();
        this.totalActualReceivableFee = in.readDouble();
        this.totalFee = in.readDouble();
        this.totalPaymentFee = in.readDouble();
        this.totalPreferentialFee = in.readDouble();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel instances. newArray
     * returns an array of the requested size in which every slot is null.
     */
    public static final Creator<WorkOrderPayBean> CREATOR = new Creator<WorkOrderPayBean>() {
        @Override
        public WorkOrderPayBean createFromParcel(Parcel source) {
            return new WorkOrderPayBean(source);
        }

        @Override
        public WorkOrderPayBean[] newArray(int size) {
            return new WorkOrderPayBean[size];
        }
    };
}
