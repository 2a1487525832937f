/*
 * Holds one vehicle's record (identity, brand, series and model, engine, insurance, mileage and
 * maintenance times, owner, and a selection flag) and lets Android move it between components
 * through a Parcel. Numeric fields are boxed, so each can be null until set or read. writeToParcel
 * flattens every field in a fixed order, and the protected Parcel constructor reads them back in
 * that same order; CREATOR calls that constructor to rebuild instances. Most numeric fields have
 * both a primitive and a boxed setter. Several getters unbox their field, so they need a value to
 * be present.
 */
package taldalor.com.xmen_android_customer.data.carinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements the Parcelable contract with three parts: a static CREATOR, writeToParcel, and
 * describeContents. All of them must stay in step with the field list below.
 */
public class CarBean implements Parcelable {

    /**
     *  车辆信息
     * */
    private Long annualExpireTime;
    private Long buyTime;
    private Integer carBrandId;
    private String carBrandName;
    private String carColor;
    private Integer carModelId;
    private String carModelName;
    private String carNo;
    private Integer carSeriesId;
    private String carSeriesName;
    private Long createTime;
    private String displacement;
    private String engineNo;
    private String engineNumber;
    private String factory;
    private Long id;
    private String insuranceCompany;
    private Long insuranceExpireTime;
    private Integer isDefault;
    private Integer key;
    private Integer lastKilometers;
    private Long lastKilometersTime;
    private Long memberId;
    private String modelYear;
    private Integer nextMaintainMileage;
    private Long nextMaintainTime;
    private Integer ownType;
    private Integer preMaintainMileage;
    private Long preMaintainTime;
    private String remark;
    private Integer status;
    private String tireBrandName;
    private Long tireChangeTime;
    private String transmission;
    private String vehicleId;
    private String vehicleTravelLicense;
    private Integer carCompanyId;
    private String brandUr;

    private String memberName;
    private Long updateTime;
    private String liyangId;
    private String gearGrades;
    private String gearRemark;
    private Long grade;
    private String imgUrl;
    private String airInputType;
    private String  oilType;
    /**
     * Unlike the other fields, this is a primitive boolean. It starts as false rather than null
     * and travels through the parcel as a single byte.
     */
    private boolean  isSelect;

    /**
     * The getter is named after the field rather than getSelect, while its setter is setSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getOilType() {
        return oilType;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public Integer getCarCompanyId() {
        return carCompanyId;
    }

    public void setCarCompanyId(Integer carCompanyId) {
        this.carCompanyId = carCompanyId;
    }

    /**
     * Returns a primitive long by unboxing the Long field. If nothing was ever set, or the parcel
     * carried null, the unboxing throws NullPointerException.
     */
    public long getAnnualExpireTime() {
        return annualExpireTime;
    }

    /**
     * With a long literal such as setAnnualExpireTime(5L), this primitive overload is chosen. A
     * Long variable instead matches the boxed overload further down exactly, because Java tries
     * overloads without boxing or unboxing first.
     */
    public void setAnnualExpireTime(long annualExpireTime) {
        this.annualExpireTime = annualExpireTime;
    }

    /**
     * Returns the boxed field as is, so the caller gets null when no purchase time is present.
     */
    public Long getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }

    public Integer getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(int carBrandId) {
        this.carBrandId = carBrandId;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    /**
     * Unboxes the Integer field. It throws NullPointerException when the model id is null, while
     * getCarBrandId and getCarSeriesId return null instead.
     */
    public int getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(int carModelId) {
        this.carModelId = carModelId;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public Integer getCarSeriesId() {
        return carSeriesId;
    }

    public void setCarSeriesId(int carSeriesId) {
        this.carSeriesId = carSeriesId;
    }

    public String getCarSeriesName() {
        return carSeriesName;
    }

    public void setCarSeriesName(String carSeriesName) {
        this.carSeriesName = carSeriesName;
    }

    /**
     * Unboxes createTime, so it needs a value to have been set or parcelled in first.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    /**
     * Has only a boxed setter, setId(Long), further down. No primitive overload exists for the id.
     */
    public Long getId() {
        return id;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    /**
     * Unboxing getter: it throws NullPointerException when the insurance expiry is null.
     */
    public long getInsuranceExpireTime() {
        return insuranceExpireTime;
    }

    public void setInsuranceExpireTime(long insuranceExpireTime) {
        this.insuranceExpireTime = insuranceExpireTime;
    }

    /**
     * Returns int from the Integer field. The value 0 and a null field cannot both be represented
     * here, because null throws NullPointerException instead of returning.
     */
    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Unboxes key, so it has the same null precondition as the other primitive getters.
     */
    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    /**
     * Stays boxed, so a missing reading comes back as null rather than 0.
     */
    public Integer getLastKilometers() {
        return lastKilometers;
    }

    public void setLastKilometers(int lastKilometers) {
        this.lastKilometers = lastKilometers;
    }

    public Long getLastKilometersTime() {
        return lastKilometersTime;
    }

    public void setLastKilometersTime(long lastKilometersTime) {
        this.lastKilometersTime = lastKilometersTime;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getModelYear() {
        return modelYear;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    /**
     * Boxed return: the caller must handle null before doing arithmetic on the mileage.
     */
    public Integer getNextMaintainMileage() {
        return nextMaintainMileage;
    }

    public void setNextMaintainMileage(int nextMaintainMileage) {
        this.nextMaintainMileage = nextMaintainMileage;
    }

    public Long getNextMaintainTime() {
        return nextMaintainTime;
    }

    public void setNextMaintainTime(long nextMaintainTime) {
        this.nextMaintainTime = nextMaintainTime;
    }

    /**
     * Unboxing getter for ownType: it throws NullPointerException when the field is null.
     */
    public int getOwnType() {
        return ownType;
    }

    public void setOwnType(int ownType) {
        this.ownType = ownType;
    }

    /**
     * Returns int while getNextMaintainMileage returns Integer. Only this one fails on a null
     * field.
     */
    public int getPreMaintainMileage() {
        return preMaintainMileage;
    }

    public void setPreMaintainMileage(int preMaintainMileage) {
        this.preMaintainMileage = preMaintainMileage;
    }

    /**
     * Unboxes preMaintainTime. Contrast getNextMaintainTime, which returns the Long unchanged.
     */
    public long getPreMaintainTime() {
        return preMaintainTime;
    }

    public void setPreMaintainTime(long preMaintainTime) {
        this.preMaintainTime = preMaintainTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Unboxing getter for status, with the same null precondition.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTireBrandName() {
        return tireBrandName;
    }

    public void setTireBrandName(String tireBrandName) {
        this.tireBrandName = tireBrandName;
    }

    /**
     * Unboxes tireChangeTime and throws NullPointerException if it was never set.
     */
    public long getTireChangeTime() {
        return tireChangeTime;
    }

    public void setTireChangeTime(long tireChangeTime) {
        this.tireChangeTime = tireChangeTime;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleTravelLicense() {
        return vehicleTravelLicense;
    }

    public void setVehicleTravelLicense(String vehicleTravelLicense) {
        this.vehicleTravelLicense = vehicleTravelLicense;
    }

    public String getBrandUr() {
        return brandUr;
    }

    public void setBrandUr(String brandUr) {
        this.brandUr = brandUr;
    }

    /**
     * The boxed setters from here on accept null, which is the only way to clear one of these
     * fields. A bare null argument resolves here because the primitive overload cannot take null.
     */
    public void setAnnualExpireTime(Long annualExpireTime) {
        this.annualExpireTime = annualExpireTime;
    }

    public void setBuyTime(Long buyTime) {
        this.buyTime = buyTime;
    }

    public void setCarBrandId(Integer carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarModelId(Integer carModelId) {
        this.carModelId = carModelId;
    }

    public void setCarSeriesId(Integer carSeriesId) {
        this.carSeriesId = carSeriesId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * Sets the record id. It is also written to and read from the parcel as a nullable Long.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setInsuranceExpireTime(Long insuranceExpireTime) {
        this.insuranceExpireTime = insuranceExpireTime;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public void setLastKilometers(Integer lastKilometers) {
        this.lastKilometers = lastKilometers;
    }

    public void setLastKilometersTime(Long lastKilometersTime) {
        this.lastKilometersTime = lastKilometersTime;
    }

    public void setNextMaintainMileage(Integer nextMaintainMileage) {
        this.nextMaintainMileage = nextMaintainMileage;
    }

    public void setNextMaintainTime(Long nextMaintainTime) {
        this.nextMaintainTime = nextMaintainTime;
    }

    public void setOwnType(Integer ownType) {
        this.ownType = ownType;
    }

    public void setPreMaintainMileage(Integer preMaintainMileage) {
        this.preMaintainMileage = preMaintainMileage;
    }

    public void setPreMaintainTime(Long preMaintainTime) {
        this.preMaintainTime = preMaintainTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTireChangeTime(Long tireChangeTime) {
        this.tireChangeTime = tireChangeTime;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getLiyangId() {
        return liyangId;
    }

    public void setLiyangId(String liyangId) {
        this.liyangId = liyangId;
    }

    public String getGearGrades() {
        return gearGrades;
    }

    public void setGearGrades(String gearGrades) {
        this.gearGrades = gearGrades;
    }

    public String getGearRemark() {
        return gearRemark;
    }

    public void setGearRemark(String gearRemark) {
        this.gearRemark = gearRemark;
    }

    public Long getGrade() {
        return grade;
    }

    public void setGrade(Long grade) {
        this.grade = grade;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAirInputType() {
        return airInputType;
    }

    public void setAirInputType(String airInputType) {
        this.airInputType = airInputType;
    }

    /**
     * Android finds this field by its exact name CREATOR when unparcelling. createFromParcel
     * delegates to the protected constructor, and newArray lets typed arrays of CarBean be
     * rebuilt.
     */
    public static final Creator<CarBean> CREATOR = new Creator<CarBean>() {
    @Override
    public CarBean createFromParcel(Parcel in) {
        return new CarBean(in);
    }

    @Override
    public CarBean[] newArray(int size) {
        return new CarBean[size];
    }
};

    /**
     * Writes fields in a fixed sequence that the Parcel constructor must mirror one for one. Boxed
     * numbers use writeValue, which stores a type tag, so null survives the trip. Strings use
     * writeString, which also carries null. Adding, removing or reordering a field here without
     * the same change in the constructor shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First slot in the stream: the constructor's first read must consume this same Long.
        dest.writeValue(this.annualExpireTime);
        dest.writeValue(this.buyTime);
        dest.writeValue(this.carBrandId);
        dest.writeString(this.carBrandName);
        dest.writeString(this.carColor);
        dest.writeValue(this.carModelId);
        dest.writeString(this.carModelName);
        dest.writeString(this.carNo);
        dest.writeValue(this.carSeriesId);
        dest.writeString(this.carSeriesName);
        dest.writeValue(this.createTime);
        dest.writeString(this.displacement);
        dest.writeString(this.engineNo);
        dest.writeString(this.engineNumber);
        dest.writeString(this.factory);
        dest.writeValue(this.id);
        dest.writeString(this.insuranceCompany);
        dest.writeValue(this.insuranceExpireTime);
        dest.writeValue(this.isDefault);
        dest.writeValue(this.key);
        dest.writeValue(this.lastKilometers);
        dest.writeValue(this.lastKilometersTime);
        dest.writeValue(this.memberId);
        dest.writeString(this.modelYear);
        dest.writeValue(this.nextMaintainMileage);
        dest.writeValue(this.nextMaintainTime);
        dest.writeValue(this.ownType);
        dest.writeValue(this.preMaintainMileage);
        dest.writeValue(this.preMaintainTime);
        dest.writeString(this.remark);
        dest.writeValue(this.status);
        dest.writeString(this.tireBrandName);
        dest.writeValue(this.tireChangeTime);
        dest.writeString(this.transmission);
        dest.writeString(this.vehicleId);
        dest.writeString(this.vehicleTravelLicense);
        // carCompanyId is declared among the vehicle fields but written here, after
        // vehicleTravelLicense. Its position follows this sequence, not declaration order.
        dest.writeValue(this.carCompanyId);
        dest.writeString(this.brandUr);
        dest.writeString(this.memberName);
        dest.writeValue(this.updateTime);
        dest.writeString(this.liyangId);
        dest.writeString(this.gearGrades);
        dest.writeString(this.gearRemark);
        dest.writeValue(this.grade);
        dest.writeString(this.imgUrl);
        dest.writeString(this.airInputType);
        // oilType comes last among the strings and must match the read just before the boolean in
        // the constructor.
        dest.writeString(this.oilType);
        // Encodes the boolean as 1 for true and 0 for false, because this method writes it as a
        // plain byte.
        dest.writeByte((byte) (this.isSelect ? 1 : 0));
    }

    /**
     * Leaves every field null and isSelect false, so the unboxing getters throw until their fields
     * are set.
     */
    public CarBean() {
    }

    /**
     * Rebuilds a CarBean by reading values in exactly the order writeToParcel wrote them.
     * readValue returns Object, so each result is cast. If the orders drift apart, a cast can meet
     * the wrong type and throw ClassCastException. A shift between two fields of the same type
     * silently swaps values instead.
     */
    protected CarBean(Parcel in) {
        // Passes the class loader of the boxed type to readValue. A null written by writeValue
        // comes back as null, and the cast to Long keeps it null.
        this.annualExpireTime = (Long) in.readValue(Long.class.getClassLoader());
        this.buyTime = (Long) in.readValue(Long.class.getClassLoader());
        this.carBrandId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.carBrandName = in.readString();
        this.carColor = in.readString();
        this.carModelId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.carModelName = in.readString();
        this.carNo = in.readString();
        this.carSeriesId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.carSeriesName = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.displacement = in.readString();
        this.engineNo = in.readString();
        this.engineNumber = in.readString();
        this.factory = in.readString();
        // The id is read at the same position it was written, after factory, and stays null if it
        // was null when written.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.insuranceCompany = in.readString();
        this.insuranceExpireTime = (Long) in.readValue(Long.class.getClassLoader());
        this.isDefault = (Integer) in.readValue(Integer.class.getClassLoader());
        this.key = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastKilometers = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastKilometersTime = (Long) in.readValue(Long.class.getClassLoader());
        this.memberId = (Long) in.readValue(Long.class.getClassLoader());
        this.modelYear = in.readString();
        this.nextMaintainMileage = (Integer) in.readValue(Integer.class.getClassLoader());
        this.nextMaintainTime = (Long) in.readValue(Long.class.getClassLoader());
        this.ownType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.preMaintainMileage = (Integer) in.readValue(Integer.class.getClassLoader());
        this.preMaintainTime = (Long) in.readValue(Long.class.getClassLoader());
        this.remark = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tireBrandName = in.readString();
        this.tireChangeTime = (Long) in.readValue(Long.class.getClassLoader());
        this.transmission = in.readString();
        this.vehicleId = in.readString();
        this.vehicleTravelLicense = in.readString();
        // Reads carCompanyId after vehicleTravelLicense, matching where writeToParcel placed it.
        this.carCompanyId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.brandUr = in.readString();
        this.memberName = in.readString();
        this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.liyangId = in.readString();
        this.gearGrades = in.readString();
        this.gearRemark = in.readString();
        this.grade = (Long) in.readValue(Long.class.getClassLoader());
        this.imgUrl = in.readString();
        this.airInputType = in.readString();
        this.oilType = in.readString();
        // Any non-zero byte reads back as true. Given what writeToParcel stores, 1 gives true and
        // 0 gives false.
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Returns 0 because the flattened data holds no file descriptors, only strings, boxed numbers
     * and one byte.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
