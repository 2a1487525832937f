/*
 * Holds one member car record as a flat set of properties, each with a getter and setter and no
 * logic. Strings and Object-typed fields read as null until set, while primitive numbers read as
 * 0, so an unset number looks the same as a real zero. Nothing ties fields together, so keeping
 * related values such as the two maintenance mileages consistent is up to the code that fills the
 * object.
 */
package taldalor.com.xmen_android_customer.data.maintenance;

public class MemberCarDTOBean {

    private String airInputType;
    /**
     * Like every Object-typed field in this class, this one accepts any value. A reader must check
     * the runtime type with instanceof before casting, or a wrong cast throws ClassCastException.
     */
    private Object annualExpireTime;
    private Object buyTime;
    /**
     * carBrandId, carModelId and carSeriesId are Object-typed, while carBrandName, carModelName
     * and carSeriesName are Strings. Each id and its name are stored separately, and no setter
     * keeps them in step.
     */
    private Object carBrandId;
    private String carBrandName;
    private String carColor;
    private Object carModelId;
    private String carModelName;
    private String carNo;
    private Object carSeriesId;
    private String carSeriesName;
    private Object createTime;
    private String displacement;
    /**
     * engineNo and engineNumber are two separate String fields. Setting one leaves the other
     * untouched, so code that reads one won't see a value written only to the other.
     */
    private String engineNo;
    private String engineNumber;
    private String factory;
    private String gearGrades;
    private String gearRemark;
    private Object grade;
    /**
     * id and memberId are primitive longs, so a record whose id was never set reports 0.
     */
    private long id;
    private String insuranceCompany;
    private Object insuranceExpireTime;
    /**
     * isDefault is an int, not a boolean, so the setter stores any integer given without limiting
     * it to two values.
     */
    private int isDefault;
    /**
     * lastKilometers is an int and lastKilometersTime is a long. They are set separately, and
     * neither setter updates the other.
     */
    private int lastKilometers;
    private long lastKilometersTime;
    private String liyangId;
    private long memberId;
    private String modelYear;
    /**
     * nextMaintainMileage is a double but preMaintainMileage is a long, so arithmetic that mixes
     * them is done in double: 5000.0 minus 3000L gives 2000.0.
     */
    private double nextMaintainMileage;
    /**
     * nextMaintainTime and preMaintainTime are primitive longs, unlike the Object-typed time
     * fields, so they read as 0 rather than null when unset.
     */
    private long nextMaintainTime;
    private String oilType;
    /**
     * ownType and status are plain ints, and their setters do no range check.
     */
    private int ownType;
    private long preMaintainMileage;
    private long preMaintainTime;
    private String remark;
    private int status;
    private String tireBrandName;
    private Object tireChangeTime;
    private String transmission;
    /**
     * updateTime is Object-typed like createTime, so it may hold null or any value the filler
     * supplies.
     */
    private Object updateTime;
    /**
     * vehicleId is a String and id is a long. The class keeps both without linking them.
     */
    private String vehicleId;
    private String vehicleTravelLicense;

    public String getAirInputType() {
        return airInputType;
    }

    public void setAirInputType(String airInputType) {
        this.airInputType = airInputType;
    }

    public Object getAnnualExpireTime() {
        return annualExpireTime;
    }

    public void setAnnualExpireTime(Object annualExpireTime) {
        this.annualExpireTime = annualExpireTime;
    }

    public Object getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(Object buyTime) {
        this.buyTime = buyTime;
    }

    public Object getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(Object carBrandId) {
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

    public Object getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(Object carModelId) {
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

    public Object getCarSeriesId() {
        return carSeriesId;
    }

    public void setCarSeriesId(Object carSeriesId) {
        this.carSeriesId = carSeriesId;
    }

    public String getCarSeriesName() {
        return carSeriesName;
    }

    public void setCarSeriesName(String carSeriesName) {
        this.carSeriesName = carSeriesName;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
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

    public Object getGrade() {
        return grade;
    }

    public void setGrade(Object grade) {
        this.grade = grade;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public Object getInsuranceExpireTime() {
        return insuranceExpireTime;
    }

    public void setInsuranceExpireTime(Object insuranceExpireTime) {
        this.insuranceExpireTime = insuranceExpireTime;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getLastKilometers() {
        return lastKilometers;
    }

    public void setLastKilometers(int lastKilometers) {
        this.lastKilometers = lastKilometers;
    }

    public long getLastKilometersTime() {
        return lastKilometersTime;
    }

    public void setLastKilometersTime(long lastKilometersTime) {
        this.lastKilometersTime = lastKilometersTime;
    }

    public String getLiyangId() {
        return liyangId;
    }

    public void setLiyangId(String liyangId) {
        this.liyangId = liyangId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getModelYear() {
        return modelYear;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    /**
     * Returns the raw double, so turning it straight into text shows a trailing .0, as in
     * "5000.0", unless the caller formats it.
     */
    public double getNextMaintainMileage() {
        return nextMaintainMileage;
    }

    public void setNextMaintainMileage(double nextMaintainMileage) {
        this.nextMaintainMileage = nextMaintainMileage;
    }

    public long getNextMaintainTime() {
        return nextMaintainTime;
    }

    public void setNextMaintainTime(long nextMaintainTime) {
        this.nextMaintainTime = nextMaintainTime;
    }

    public String getOilType() {
        return oilType;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public int getOwnType() {
        return ownType;
    }

    public void setOwnType(int ownType) {
        this.ownType = ownType;
    }

    public long getPreMaintainMileage() {
        return preMaintainMileage;
    }

    public void setPreMaintainMileage(long preMaintainMileage) {
        this.preMaintainMileage = preMaintainMileage;
    }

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

    public Object getTireChangeTime() {
        return tireChangeTime;
    }

    public void setTireChangeTime(Object tireChangeTime) {
        this.tireChangeTime = tireChangeTime;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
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
}
