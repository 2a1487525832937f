/*
 * Carries one store record of 47 fields and makes it Parcelable so it can be handed between
 * Android components. writeToParcel writes every field in alphabetical order by name, and the
 * protected Parcel constructor reads them back in that same order with matching types. CREATOR
 * lets Android call that constructor and build arrays. Adding, removing, reordering or retyping a
 * field therefore means editing both sequences in step, because a Parcel is a flat stream with no
 * field names.
 */
package taldalor.com.xmen_android_customer.data.mine.card;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreBaseBean implements Parcelable {

    /**
     * Strings stay null when never set. writeString accepts null and readString returns it, so
     * null strings survive the round trip.
     */
    private String address;
    private long agencyId;
    private String agencyName;
    /**
     * approveTime, createTime and updateTime are longs written with writeLong; the class assigns
     * no unit to them.
     */
    private long approveTime;
    private String businessLicence;
    /**
     * The int status and type fields default to 0 when never set, and after unparceling a 0 looks
     * the same as a value that was never supplied.
     */
    private int businessType;
    private int chainLevel;
    private String cityLicense;
    /**
     * cname/cno, dname/dno and pname/pno each pair a String with an int. Each one is parceled
     * separately, so changing one member of a pair touches only its own write and read lines.
     */
    private String cname;
    private int cno;
    private long createTime;
    /**
     * diamondCardAmount and hadDiamondAmount are independent ints; nothing here compares them or
     * keeps one within the other.
     */
    private int diamondCardAmount;
    /**
     * distance is stored, not computed. The class never derives it from latitude and longitude, so
     * it stays 0.0 unless it is set.
     */
    private double distance;
    private String dname;
    private int dno;
    /**
     * The first, second and third approval groups each hold a status int, a long approver id and a
     * name. The three groups share no logic and are parceled as separate fields in their
     * alphabetical positions.
     */
    private int firstApproveStatus;
    private long firstApproverId;
    private String firstApproverName;
    private int hadDiamondAmount;
    private long id;
    private String introduce;
    /**
     * Coordinates are doubles written with writeDouble, which keeps full precision.
     */
    private double latitude;
    private String linkman;
    private double longitude;
    private long manageId;
    private String manageName;
    private String name;
    private int needApprove;
    /**
     * Opening times are kept as Strings, with no parsing or format check in this class.
     */
    private String openingEndTime;
    private String openingStartTime;
    private String pname;
    private int pno;
    /**
     * regChannel, needApprove and status are ints whose meanings this class does not define; it
     * only carries their values.
     */
    private int regChannel;
    private String remark;
    private int secondApproveStatus;
    private long secondApproverId;
    private String secondApproverName;
    private int status;
    /**
     * storeLogoUrl is kept as the given String; the class neither checks nor loads it.
     */
    private String storeLogoUrl;
    private String storeNo;
    /**
     * superStaffId is an int, unlike the long ids beside it. Widening it requires switching both
     * writeInt and readInt to their long forms; otherwise the stream shifts by four bytes for
     * every later field.
     */
    private int superStaffId;
    private String superStaffName;
    private String tel;
    private int thirdApproveStatus;
    private long thirdApproverId;
    private String thirdApproverName;
    private long updateTime;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public long getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(long approveTime) {
        this.approveTime = approveTime;
    }

    public String getBusinessLicence() {
        return businessLicence;
    }

    public void setBusinessLicence(String businessLicence) {
        this.businessLicence = businessLicence;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getChainLevel() {
        return chainLevel;
    }

    public void setChainLevel(int chainLevel) {
        this.chainLevel = chainLevel;
    }

    public String getCityLicense() {
        return cityLicense;
    }

    public void setCityLicense(String cityLicense) {
        this.cityLicense = cityLicense;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getCno() {
        return cno;
    }

    public void setCno(int cno) {
        this.cno = cno;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDiamondCardAmount() {
        return diamondCardAmount;
    }

    public void setDiamondCardAmount(int diamondCardAmount) {
        this.diamondCardAmount = diamondCardAmount;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public int getDno() {
        return dno;
    }

    public void setDno(int dno) {
        this.dno = dno;
    }

    public int getFirstApproveStatus() {
        return firstApproveStatus;
    }

    public void setFirstApproveStatus(int firstApproveStatus) {
        this.firstApproveStatus = firstApproveStatus;
    }

    public long getFirstApproverId() {
        return firstApproverId;
    }

    public void setFirstApproverId(long firstApproverId) {
        this.firstApproverId = firstApproverId;
    }

    public String getFirstApproverName() {
        return firstApproverName;
    }

    public void setFirstApproverName(String firstApproverName) {
        this.firstApproverName = firstApproverName;
    }

    public int getHadDiamondAmount() {
        return hadDiamondAmount;
    }

    public void setHadDiamondAmount(int hadDiamondAmount) {
        this.hadDiamondAmount = hadDiamondAmount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getManageId() {
        return manageId;
    }

    public void setManageId(long manageId) {
        this.manageId = manageId;
    }

    public String getManageName() {
        return manageName;
    }

    public void setManageName(String manageName) {
        this.manageName = manageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNeedApprove() {
        return needApprove;
    }

    public void setNeedApprove(int needApprove) {
        this.needApprove = needApprove;
    }

    public String getOpeningEndTime() {
        return openingEndTime;
    }

    public void setOpeningEndTime(String openingEndTime) {
        this.openingEndTime = openingEndTime;
    }

    public String getOpeningStartTime() {
        return openingStartTime;
    }

    public void setOpeningStartTime(String openingStartTime) {
        this.openingStartTime = openingStartTime;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public int getPno() {
        return pno;
    }

    public void setPno(int pno) {
        this.pno = pno;
    }

    public int getRegChannel() {
        return regChannel;
    }

    public void setRegChannel(int regChannel) {
        this.regChannel = regChannel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSecondApproveStatus() {
        return secondApproveStatus;
    }

    public void setSecondApproveStatus(int secondApproveStatus) {
        this.secondApproveStatus = secondApproveStatus;
    }

    public long getSecondApproverId() {
        return secondApproverId;
    }

    public void setSecondApproverId(long secondApproverId) {
        this.secondApproverId = secondApproverId;
    }

    public String getSecondApproverName() {
        return secondApproverName;
    }

    public void setSecondApproverName(String secondApproverName) {
        this.secondApproverName = secondApproverName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStoreLogoUrl() {
        return storeLogoUrl;
    }

    public void setStoreLogoUrl(String storeLogoUrl) {
        this.storeLogoUrl = storeLogoUrl;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public int getSuperStaffId() {
        return superStaffId;
    }

    public void setSuperStaffId(int superStaffId) {
        this.superStaffId = superStaffId;
    }

    public String getSuperStaffName() {
        return superStaffName;
    }

    public void setSuperStaffName(String superStaffName) {
        this.superStaffName = superStaffName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getThirdApproveStatus() {
        return thirdApproveStatus;
    }

    public void setThirdApproveStatus(int thirdApproveStatus) {
        this.thirdApproveStatus = thirdApproveStatus;
    }

    public long getThirdApproverId() {
        return thirdApproverId;
    }

    public void setThirdApproverId(long thirdApproverId) {
        this.thirdApproverId = thirdApproverId;
    }

    public String getThirdApproverName() {
        return thirdApproverName;
    }

    public void setThirdApproverName(String thirdApproverName) {
        this.thirdApproverName = thirdApproverName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write uses the call that matches the field's Java type: writeString for String,
        // writeLong for long, writeInt for int and writeDouble for double. The constructor must
        // use the paired read in the same slot.
        dest.writeString(this.address);
        dest.writeLong(this.agencyId);
        dest.writeString(this.agencyName);
        dest.writeLong(this.approveTime);
        dest.writeString(this.businessLicence);
        dest.writeInt(this.businessType);
        dest.writeInt(this.chainLevel);
        dest.writeString(this.cityLicense);
        dest.writeString(this.cname);
        dest.writeInt(this.cno);
        dest.writeLong(this.createTime);
        dest.writeInt(this.diamondCardAmount);
        dest.writeDouble(this.distance);
        dest.writeString(this.dname);
        dest.writeInt(this.dno);
        dest.writeInt(this.firstApproveStatus);
        dest.writeLong(this.firstApproverId);
        dest.writeString(this.firstApproverName);
        dest.writeInt(this.hadDiamondAmount);
        // id sits in the middle of the stream, not first; the reader finds it only by position,
        // after the 19 fields written before it.
        dest.writeLong(this.id);
        dest.writeString(this.introduce);
        dest.writeDouble(this.latitude);
        dest.writeString(this.linkman);
        dest.writeDouble(this.longitude);
        dest.writeLong(this.manageId);
        dest.writeString(this.manageName);
        dest.writeString(this.name);
        dest.writeInt(this.needApprove);
        dest.writeString(this.openingEndTime);
        dest.writeString(this.openingStartTime);
        dest.writeString(this.pname);
        dest.writeInt(this.pno);
        dest.writeInt(this.regChannel);
        dest.writeString(this.remark);
        dest.writeInt(this.secondApproveStatus);
        dest.writeLong(this.secondApproverId);
        dest.writeString(this.secondApproverName);
        dest.writeInt(this.status);
        dest.writeString(this.storeLogoUrl);
        dest.writeString(this.storeNo);
        dest.writeInt(this.superStaffId);
        dest.writeString(this.superStaffName);
        dest.writeString(this.tel);
        dest.writeInt(this.thirdApproveStatus);
        dest.writeLong(this.thirdApproverId);
        dest.writeString(this.thirdApproverName);
        // updateTime fills the last slot, so any field appended after it must also be read after
        // updateTime in the constructor.
        dest.writeLong(this.updateTime);
    }

    /**
     * Leaves every field at its Java default (null, 0 or 0.0), for callers that fill the bean
     * through setters.
     */
    public StoreBaseBean() {
    }

    /**
     * Rebuilds a store from a Parcel by reading the fields in the exact sequence writeToParcel
     * produced. Reading is purely positional, so any mismatch feeds later fields bytes meant for
     * other fields. For example, if writeToParcel wrote address then agencyId but this constructor
     * read agencyId first, the string's bytes would be taken as a long and every field after it
     * would be misread.
     */
    protected StoreBaseBean(Parcel in) {
        this.address = in.readString();
        this.agencyId = in.readLong();
        this.agencyName = in.readString();
        this.approveTime = in.readLong();
        this.businessLicence = in.readString();
        this.businessType = in.readInt();
        this.chainLevel = in.readInt();
        this.cityLicense = in.readString();
        this.cname = in.readString();
        this.cno = in.readInt();
        this.createTime = in.readLong();
        this.diamondCardAmount = in.readInt();
        this.distance = in.readDouble();
        this.dname = in.readString();
        this.dno = in.readInt();
        this.firstApproveStatus = in.readInt();
        this.firstApproverId = in.readLong();
        this.firstApproverName = in.readString();
        this.hadDiamondAmount = in.readInt();
        this.id = in.readLong();
        this.introduce = in.readString();
        // Latitude and longitude are read with readDouble, matching writeDouble, so a value such
        // as 31.2304 comes back exactly equal.
        this.latitude = in.readDouble();
        this.linkman = in.readString();
        this.longitude = in.readDouble();
        this.manageId = in.readLong();
        this.manageName = in.readString();
        this.name = in.readString();
        this.needApprove = in.readInt();
        this.openingEndTime = in.readString();
        this.openingStartTime = in.readString();
        this.pname = in.readString();
        this.pno = in.readInt();
        this.regChannel = in.readInt();
        this.remark = in.readString();
        this.secondApproveStatus = in.readInt();
        this.secondApproverId = in.readLong();
        this.secondApproverName = in.readString();
        // status is read back as an int in the same slot it was written, between
        // secondApproverName and storeLogoUrl.
        this.status = in.readInt();
        this.storeLogoUrl = in.readString();
        this.storeNo = in.readString();
        this.superStaffId = in.readInt();
        this.superStaffName = in.readString();
        this.tel = in.readString();
        this.thirdApproveStatus = in.readInt();
        this.thirdApproverId = in.readLong();
        this.thirdApproverName = in.readString();
        // Reading stops after updateTime; any further data in the parcel is left for whatever
        // reads next.
        this.updateTime = in.readLong();
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an array of the
     * requested size whose slots all start null.
     */
    public static final Parcelable.Creator<StoreBaseBean> CREATOR = new Parcelable.Creator<StoreBaseBean>() {
        @Override
        public StoreBaseBean createFromParcel(Parcel source) {
            return new StoreBaseBean(source);
        }

        @Override
        public StoreBaseBean[] newArray(int size) {
            return new StoreBaseBean[size];
        }
    };
}
