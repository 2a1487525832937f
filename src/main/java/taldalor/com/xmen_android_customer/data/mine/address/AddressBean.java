/*
 * Receipt address carried between Android components as a Parcelable: writeToParcel flattens the
 * fields, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 * Id and status have no setters, so code here changes them only when reading from a parcel; the
 * other fields are editable.
 */
package taldalor.com.xmen_android_customer.data.mine.address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A receipt address of the member.
 */
public class AddressBean implements Parcelable {
    private long id;
    private String name;
    private String mobile;
    private String pname;
    private String cname;
    private String dname;
    private String address;
    private int status;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the constructor below must read the same types in
        // this exact sequence, or every later field is misread.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.pname);
        dest.writeString(this.cname);
        dest.writeString(this.dname);
        dest.writeString(this.address);
        dest.writeInt(this.status);
    }

    public AddressBean() {
    }

    /**
     * Mirrors writeToParcel field by field; readString returns null where a null was written, so
     * missing strings survive the round trip.
     */
    protected AddressBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.mobile = in.readString();
        this.pname = in.readString();
        this.cname = in.readString();
        this.dname = in.readString();
        this.address = in.readString();
        this.status = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray returns an array
     * of nulls.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
