/*
 * Invoice details for a mall order, made Parcelable so they can be passed between Android
 * components: writeToParcel flattens the eleven fields, and the Parcel constructor, reached
 * through CREATOR, restores them. All fields have getters only, so after building, only a parcel
 * read or reflection sets them.
 */
package taldalor.com.xmen_android_customer.data.order;

import android.os.Parcel;
import android.os.Parcelable;

public class MallOrderInvoiceBean implements Parcelable {

    /**
     * Int code passed through unchanged; both int fields default to 0.
     */
    private int invoiceType;
    private String invoiceRise;
    private String cardNumber;
    private String name;
    private String mobile;
    private String pname;
    private String cname;
    private String dname;
    private String address;
    private int status;
    private String courierNumber;

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceRise() {
        return invoiceRise;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPname() {
        return pname;
    }

    public String getCname() {
        return cname;
    }

    public String getDname() {
        return dname;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    @Override
    public int describeContents() {
        // 0: nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An int, eight strings, an int, then a string: the constructor must mirror this order
        // exactly, as the Parcel keeps no field names.
        dest.writeInt(this.invoiceType);
        dest.writeString(this.invoiceRise);
        dest.writeString(this.cardNumber);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.pname);
        dest.writeString(this.cname);
        dest.writeString(this.dname);
        dest.writeString(this.address);
        dest.writeInt(this.status);
        dest.writeString(this.courierNumber);
    }

    public MallOrderInvoiceBean() {
    }

    /**
     * Reads each field back in write order; readString gives null where null was written, so
     * absent text stays absent.
     */
    protected MallOrderInvoiceBean(Parcel in) {
        this.invoiceType = in.readInt();
        this.invoiceRise = in.readString();
        this.cardNumber = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.pname = in.readString();
        this.cname = in.readString();
        this.dname = in.readString();
        this.address = in.readString();
        this.status = in.readInt();
        this.courierNumber = in.readString();
    }

    /**
     * Android requires this static CREATOR to recreate invoices from a parcel; newArray gives an
     * array of nulls.
     */
    public static final Creator<MallOrderInvoiceBean> CREATOR = new Creator<MallOrderInvoiceBean>() {
        @Override
        public MallOrderInvoiceBean createFromParcel(Parcel source) {
            return new MallOrderInvoiceBean(source);
        }

        @Override
        public MallOrderInvoiceBean[] newArray(int size) {
            return new MallOrderInvoiceBean[size];
        }
    };
}
