/*
 * Mall order summary that can cross Android component boundaries: writeToParcel flattens all
 * eleven fields, and the Parcel constructor, reached through CREATOR, reads them back. The fields
 * have getters only, so outside code reads the values but has no setter to alter them.
 */
package taldalor.com.xmen_android_customer.data.order;

import android.os.Parcel;
import android.os.Parcelable;

public class MallOrderBean implements Parcelable {

    private long id;
    private String orderNo;
    private long createTime;
    private long groupId;
    /**
     * Double with no rounding; writeDouble and readDouble carry it bit for bit.
     */
    private double orderTotalMoney;
    private int orderType;
    private long payTime;
    private String remark;
    private int sellChannel;
    private int status;
    private String supplierName;

    public long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getGroupId() {
        return groupId;
    }

    public double getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public int getOrderType() {
        return orderType;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getSellChannel() {
        return sellChannel;
    }

    public int getStatus() {
        return status;
    }

    public String getSupplierName() {
        return supplierName;
    }

    @Override
    public int describeContents() {
        // 0: the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence of longs, strings, a double and ints forms the wire layout; adding a field
        // means adding it at the same position in both this method and the constructor.
        dest.writeLong(this.id);
        dest.writeString(this.orderNo);
        dest.writeLong(this.createTime);
        dest.writeLong(this.groupId);
        dest.writeDouble(this.orderTotalMoney);
        dest.writeInt(this.orderType);
        dest.writeLong(this.payTime);
        dest.writeString(this.remark);
        dest.writeInt(this.sellChannel);
        dest.writeInt(this.status);
        dest.writeString(this.supplierName);
    }

    public MallOrderBean() {
    }

    /**
     * Reads in write order; since a Parcel stores no names, one swapped line misreads all later
     * fields.
     */
    protected MallOrderBean(Parcel in) {
        this.id = in.readLong();
        this.orderNo = in.readString();
        this.createTime = in.readLong();
        this.groupId = in.readLong();
        this.orderTotalMoney = in.readDouble();
        this.orderType = in.readInt();
        this.payTime = in.readLong();
        this.remark = in.readString();
        this.sellChannel = in.readInt();
        this.status = in.readInt();
        this.supplierName = in.readString();
    }

    /**
     * Static field that Android finds by name to rebuild orders; newArray returns an array of
     * nulls.
     */
    public static final Creator<MallOrderBean> CREATOR = new Creator<MallOrderBean>() {
        @Override
        public MallOrderBean createFromParcel(Parcel source) {
            return new MallOrderBean(source);
        }

        @Override
        public MallOrderBean[] newArray(int size) {
            return new MallOrderBean[size];
        }
    };
}
