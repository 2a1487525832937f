/*
 * Address held as three code-and-name pairs (pno/pname, cno/cname, dno/dname) plus free text, and
 * made Parcelable: writeToParcel flattens the fields, and the Parcel constructor, reached through
 * CREATOR, restores them. Every field has a setter, and nothing checks that a code agrees with its
 * paired name.
 */
package taldalor.com.xmen_android_customer.data.mine.address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The communication address of the member.
 */
public class AddressData implements Parcelable {
    private int pno;
    private String pname;
    private int cno;
    private String cname;
    /**
     * Int codes default to 0 when unset, and 0 travels through a parcel like any other value.
     */
    private int dno;
    private String dname;
    private String address;

    public int getPno() {
        return pno;
    }

    public void setPno(int pno) {
        this.pno = pno;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public int getCno() {
        return cno;
    }

    public void setCno(int cno) {
        this.cno = cno;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getDno() {
        return dno;
    }

    public void setDno(int dno) {
        this.dno = dno;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings alternate here; the constructor must read them in the same order and
        // types, since a Parcel holds no field names.
        dest.writeInt(this.pno);
        dest.writeString(this.pname);
        dest.writeInt(this.cno);
        dest.writeString(this.cname);
        dest.writeInt(this.dno);
        dest.writeString(this.dname);
        dest.writeString(this.address);
    }

    public AddressData() {
    }

    /**
     * Reads back in the order written; swapping two lines would silently mix values of the same
     * type.
     */
    protected AddressData(Parcel in) {
        this.pno = in.readInt();
        this.pname = in.readString();
        this.cno = in.readInt();
        this.cname = in.readString();
        this.dno = in.readInt();
        this.dname = in.readString();
        this.address = in.readString();
    }

    /**
     * Static factory that Android requires under this exact name to recreate instances from a
     * parcel.
     */
    public static final Creator<AddressData> CREATOR = new Creator<AddressData>() {
        @Override
        public AddressData createFromParcel(Parcel source) {
            return new AddressData(source);
        }

        @Override
        public AddressData[] newArray(int size) {
            return new AddressData[size];
        }
    };
}
