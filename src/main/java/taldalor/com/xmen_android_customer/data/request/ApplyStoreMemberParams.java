/*
 * A mutable form object that carries one member-store application between screens as an Android
 * Parcelable and, by its field names, as JSON. Screens fill it only through the setters, since it
 * has no getters. Its values leave only through writeToParcel or through a serializer such as Gson
 * that reads the fields directly, which is how the tests read them back. writeToParcel and the
 * Parcel constructor must handle the fields in the same order and with matching types, because a
 * parcel holds no field names. CREATOR rebuilds the object from a parcel, which lets it travel in
 * an Intent extra and come back in a result.
 */
package taldalor.com.xmen_android_customer.data.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ApplyStoreMemberParams implements Parcelable {

    /**
     * Boxed, so it may stay null; writeValue and readValue carry a null through, where writeLong
     * would need a value.
     */
    private Long storeId;
    private String name;
    private String mobile;
    private String storeName;
    /**
     * pname, cname and dname each travel with the int code of the same letter, as the tests' data
     * pair them: 陕西省 with pno 61, 西安市 with cno 6101, 雁塔区 with dno 610113.
     */
    private String pname;
    private int pno;
    private String cname;
    private int cno;
    private String dname;
    private int dno;
    private String address;
    private String businessLicence;
    private String businessLicenceImg;
    /**
     * Lists of image addresses; the reapply test expects two entries here and three in
     * storeImgList in the posted JSON.
     */
    private List<String> idCardImgList;
    private List<String> storeImgList;
    /**
     * Staff counts; a count no setter touched stays 0, as primitives do, so it reads back as 0
     * rather than null.
     */
    private int shopManagerCount;
    private int receptionistCount;
    private int repairpersonCount;
    private int cashierCount;
    private int storeKeeperCount;
    private int financeCount;
    private int serviceCount;
    private int autoBeautyCount;
    private int carWasherCount;
    private int sheetSprayCount;
    private int otherCount;
    /**
     * Percent values kept as double with no range check here; whatever a setter receives is
     * parcelled as is.
     */
    private double maintenancePercent;
    private double repairPercent;
    private double autoBeautyPercent;
    private double sheetSprayPercent;
    private double carWasherPercent;
    private double insurancePercent;
    private double goodsPercent;
    private double otherPercent;

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPno(int pno) {
        this.pno = pno;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCno(int cno) {
        this.cno = cno;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setDno(int dno) {
        this.dno = dno;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessLicence(String businessLicence) {
        this.businessLicence = businessLicence;
    }

    public void setBusinessLicenceImg(String businessLicenceImg) {
        this.businessLicenceImg = businessLicenceImg;
    }

    public void setIdCardImgList(List<String> idCardImgList) {
        this.idCardImgList = idCardImgList;
    }

    public void setStoreImgList(List<String> storeImgList) {
        this.storeImgList = storeImgList;
    }

    public void setShopManagerCount(int shopManagerCount) {
        this.shopManagerCount = shopManagerCount;
    }

    public void setReceptionistCount(int receptionistCount) {
        this.receptionistCount = receptionistCount;
    }

    public void setRepairpersonCount(int repairpersonCount) {
        this.repairpersonCount = repairpersonCount;
    }

    public void setCashierCount(int cashierCount) {
        this.cashierCount = cashierCount;
    }

    public void setStoreKeeperCount(int storeKeeperCount) {
        this.storeKeeperCount = storeKeeperCount;
    }

    public void setFinanceCount(int financeCount) {
        this.financeCount = financeCount;
    }

    public void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }

    public void setAutoBeautyCount(int autoBeautyCount) {
        this.autoBeautyCount = autoBeautyCount;
    }

    public void setCarWasherCount(int carWasherCount) {
        this.carWasherCount = carWasherCount;
    }

    public void setSheetSprayCount(int sheetSprayCount) {
        this.sheetSprayCount = sheetSprayCount;
    }

    public void setOtherCount(int otherCount) {
        this.otherCount = otherCount;
    }

    public void setMaintenancePercent(double maintenancePercent) {
        this.maintenancePercent = maintenancePercent;
    }

    public void setRepairPercent(double repairPercent) {
        this.repairPercent = repairPercent;
    }

    public void setAutoBeautyPercent(double autoBeautyPercent) {
        this.autoBeautyPercent = autoBeautyPercent;
    }

    public void setSheetSprayPercent(double sheetSprayPercent) {
        this.sheetSprayPercent = sheetSprayPercent;
    }

    public void setCarWasherPercent(double carWasherPercent) {
        this.carWasherPercent = carWasherPercent;
    }

    public void setInsurancePercent(double insurancePercent) {
        this.insurancePercent = insurancePercent;
    }

    public void setGoodsPercent(double goodsPercent) {
        this.goodsPercent = goodsPercent;
    }

    public void setOtherPercent(double otherPercent) {
        this.otherPercent = otherPercent;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only case this flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in exactly the order the Parcel constructor reads. For example, receptionistCount is
     * the second int after the two lists and repairpersonCount the third. Swapping either line
     * here alone would move each count into the other field with no error, since both are ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.storeId);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.storeName);
        dest.writeString(this.pname);
        dest.writeInt(this.pno);
        dest.writeString(this.cname);
        dest.writeInt(this.cno);
        dest.writeString(this.dname);
        dest.writeInt(this.dno);
        dest.writeString(this.address);
        dest.writeString(this.businessLicence);
        dest.writeString(this.businessLicenceImg);
        // writeStringList writes the size before the entries, so a null list reads back as null
        // and an empty one as an empty list.
        dest.writeStringList(this.idCardImgList);
        dest.writeStringList(this.storeImgList);
        dest.writeInt(this.shopManagerCount);
        dest.writeInt(this.receptionistCount);
        dest.writeInt(this.repairpersonCount);
        dest.writeInt(this.cashierCount);
        dest.writeInt(this.storeKeeperCount);
        dest.writeInt(this.financeCount);
        dest.writeInt(this.serviceCount);
        dest.writeInt(this.autoBeautyCount);
        dest.writeInt(this.carWasherCount);
        dest.writeInt(this.sheetSprayCount);
        dest.writeInt(this.otherCount);
        dest.writeDouble(this.maintenancePercent);
        dest.writeDouble(this.repairPercent);
        dest.writeDouble(this.autoBeautyPercent);
        dest.writeDouble(this.sheetSprayPercent);
        dest.writeDouble(this.carWasherPercent);
        dest.writeDouble(this.insurancePercent);
        dest.writeDouble(this.goodsPercent);
        dest.writeDouble(this.otherPercent);
    }

    /**
     * Used when a screen starts a fresh form; every field then holds null, 0 or 0.0 until a setter
     * runs.
     */
    public ApplyStoreMemberParams() {
    }

    /**
     * Reached through CREATOR; it must read values in the sequence writeToParcel wrote them, and
     * one mismatch shifts every later read.
     */
    protected ApplyStoreMemberParams(Parcel in) {
        // readValue returns the Long or null that writeValue wrote; the cast holds only because
        // storeId is the first value written.
        this.storeId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.mobile = in.readString();
        this.storeName = in.readString();
        this.pname = in.readString();
        this.pno = in.readInt();
        this.cname = in.readString();
        this.cno = in.readInt();
        this.dname = in.readString();
        this.dno = in.readInt();
        this.address = in.readString();
        this.businessLicence = in.readString();
        this.businessLicenceImg = in.readString();
        this.idCardImgList = in.createStringArrayList();
        this.storeImgList = in.createStringArrayList();
        this.shopManagerCount = in.readInt();
        this.receptionistCount = in.readInt();
        this.repairpersonCount = in.readInt();
        this.cashierCount = in.readInt();
        this.storeKeeperCount = in.readInt();
        this.financeCount = in.readInt();
        this.serviceCount = in.readInt();
        this.autoBeautyCount = in.readInt();
        this.carWasherCount = in.readInt();
        this.sheetSprayCount = in.readInt();
        this.otherCount = in.readInt();
        this.maintenancePercent = in.readDouble();
        this.repairPercent = in.readDouble();
        this.autoBeautyPercent = in.readDouble();
        this.sheetSprayPercent = in.readDouble();
        this.carWasherPercent = in.readDouble();
        this.insurancePercent = in.readDouble();
        this.goodsPercent = in.readDouble();
        this.otherPercent = in.readDouble();
    }

    /**
     * The Android runtime looks up this public static field named CREATOR to rebuild the object
     * from a parcel; the organization test also calls createFromParcel directly for a round trip.
     */
    public static final Creator<ApplyStoreMemberParams> CREATOR = new Creator<ApplyStoreMemberParams>() {
        @Override
        public ApplyStoreMemberParams createFromParcel(Parcel source) {
            return new ApplyStoreMemberParams(source);
        }

        @Override
        public ApplyStoreMemberParams[] newArray(int size) {
            return new ApplyStoreMemberParams[size];
        }
    };
}
