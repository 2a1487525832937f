/*
 * Holds one vehicle record as a flat set of mutable properties, each reached through a matching
 * getter and setter pair with no other logic. Almost every property is a String, so
 * numeric-looking values stay as text and any parsing is left to callers. Only createTime (long)
 * and id, key and status (int) are primitives, and updateTime is an untyped Object. No constructor
 * is declared, so an instance starts from Java defaults and is filled field by field through the
 * setters, in any order.
 */
package taldalor.com.xmen_android_customer.data.carinfo;

/**
 * No equals, hashCode or toString is declared, so two instances holding identical values are
 * unequal under equals and cannot be matched by content in sets or as map keys.
 */
public class CarInfo {

    /**
     * Every String field is null until its setter runs, and a getter called before that returns
     * null, so callers that dereference the result must check for it first.
     */
    private String airConditioner;

    private String airInputType;

    private String airTankAmount;

    private String airTankCapacity;

    private String airTankDoors;

    private String airTankType;

    private String assistantType;

    private String autoAirConditioner;

    private String backBreakType;

    private String backRainBrush;

    /**
     * backTyleType, frontTyleType and backupTyleType are independent fields: setting one leaves
     * the other two untouched, even when all three should hold the same value.
     */
    private String backTyleType;

    private String backWheelType;

    private String backupTyleType;

    /**
     * brand, company, series and model are separate Strings that can each be set on its own, and
     * none is checked against another.
     */
    private String brand;

    private String carCategory;

    private String company;

    /**
     * createTime is a long with no unit or epoch fixed by this class, and an unset record reads 0,
     * which cannot be told apart from an explicit 0.
     */
    private long createTime;

    /**
     * doors is text, not a number, so code that needs a count must parse it, and Integer.parseInt
     * throws NumberFormatException on null or on text with non-digit characters.
     */
    private String doors;

    private String driveType;

    private String electricWindow;

    private String emissionSize;

    private String emissionStandard;

    private String enginePosition;

    private String frontBreakType;

    private String frontFogLight;

    private String frontTyleType;

    private String frontWheelType;

    private String gearGrades;

    private String gearRemark;

    private String gearType;

    /**
     * id and key are two separate ints, both 0 until set, and neither setter touches the other, so
     * a record may carry an id while key is still 0, or the reverse.
     */
    private int id;

    private String importType;

    private int key;

    /**
     * liyangId is stored as a String, unlike the int id and key, so leading zeros and non-digit
     * characters are kept exactly as given.
     */
    private String liyangId;

    private String maxPower;

    private String maxWatt;

    private String model;

    private String nation;

    /**
     * officialPrice is held as text, so sorting records by it with String comparison orders them
     * lexically: "9" sorts after "10" because '9' is greater than '1'.
     */
    private String officialPrice;

    private String oilNumber;

    private String oilType;

    private String overallWindow;

    private String produceStatus;

    private String produceYear;

    private String publishMonth;

    private String publishYear;

    private String saleName;

    private String seats;

    private String series;

    /**
     * status defaults to 0 when never set, so a caller cannot tell an unset status from one
     * explicitly set to 0.
     */
    private int status;

    private String stopProduceYear;

    /**
     * updateTime is typed Object, unlike the long createTime, so readers must test its runtime
     * type with instanceof before casting, because a cast to the wrong type throws
     * ClassCastException.
     */
    private Object updateTime;

    private String wheelMaterial;

    private String wheelbase;

    private String xenonLight;

    private String year;

    /**
     * Each getter returns the stored reference as it is, so for the String fields the caller
     * receives the same immutable object that was set.
     */
    public String getAirConditioner() {
        return this.airConditioner;
    }
    /**
     * Each setter overwrites its field unconditionally and accepts null and empty values, so the
     * last call wins and no earlier value is kept.
     */
    public void setAirConditioner(String airConditioner) {
        this.airConditioner = airConditioner;
    }
    public String getAirInputType() {
        return this.airInputType;
    }
    public void setAirInputType(String airInputType) {
        this.airInputType = airInputType;
    }
    public String getAirTankAmount() {
        return this.airTankAmount;
    }
    public void setAirTankAmount(String airTankAmount) {
        this.airTankAmount = airTankAmount;
    }
    public String getAirTankCapacity() {
        return this.airTankCapacity;
    }
    public void setAirTankCapacity(String airTankCapacity) {
        this.airTankCapacity = airTankCapacity;
    }
    public String getAirTankDoors() {
        return this.airTankDoors;
    }
    public void setAirTankDoors(String airTankDoors) {
        this.airTankDoors = airTankDoors;
    }
    public String getAirTankType() {
        return this.airTankType;
    }
    public void setAirTankType(String airTankType) {
        this.airTankType = airTankType;
    }
    public String getAssistantType() {
        return this.assistantType;
    }
    public void setAssistantType(String assistantType) {
        this.assistantType = assistantType;
    }
    public String getAutoAirConditioner() {
        return this.autoAirConditioner;
    }
    public void setAutoAirConditioner(String autoAirConditioner) {
        this.autoAirConditioner = autoAirConditioner;
    }
    public String getBackBreakType() {
        return this.backBreakType;
    }
    public void setBackBreakType(String backBreakType) {
        this.backBreakType = backBreakType;
    }
    public String getBackRainBrush() {
        return this.backRainBrush;
    }
    public void setBackRainBrush(String backRainBrush) {
        this.backRainBrush = backRainBrush;
    }
    public String getBackTyleType() {
        return this.backTyleType;
    }
    public void setBackTyleType(String backTyleType) {
        this.backTyleType = backTyleType;
    }
    public String getBackWheelType() {
        return this.backWheelType;
    }
    public void setBackWheelType(String backWheelType) {
        this.backWheelType = backWheelType;
    }
    public String getBackupTyleType() {
        return this.backupTyleType;
    }
    public void setBackupTyleType(String backupTyleType) {
        this.backupTyleType = backupTyleType;
    }
    public String getBrand() {
        return this.brand;
    }
    public void setBrand(String brand) {
        this.brand = brand;
    }
    public String getCarCategory() {
        return this.carCategory;
    }
    public void setCarCategory(String carCategory) {
        this.carCategory = carCategory;
    }
    public String getCompany() {
        return this.company;
    }
    public void setCompany(String company) {
        this.company = company;
    }
    public long getCreateTime() {
        return this.createTime;
    }
    /**
     * The parameter is a primitive long, so null cannot be passed directly, and passing a null
     * Long throws NullPointerException during unboxing.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public String getDoors() {
        return this.doors;
    }
    public void setDoors(String doors) {
        this.doors = doors;
    }
    public String getDriveType() {
        return this.driveType;
    }
    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }
    public String getElectricWindow() {
        return this.electricWindow;
    }
    public void setElectricWindow(String electricWindow) {
        this.electricWindow = electricWindow;
    }
    public String getEmissionSize() {
        return this.emissionSize;
    }
    public void setEmissionSize(String emissionSize) {
        this.emissionSize = emissionSize;
    }
    public String getEmissionStandard() {
        return this.emissionStandard;
    }
    public void setEmissionStandard(String emissionStandard) {
        this.emissionStandard = emissionStandard;
    }
    public String getEnginePosition() {
        return this.enginePosition;
    }
    public void setEnginePosition(String enginePosition) {
        this.enginePosition = enginePosition;
    }
    public String getFrontBreakType() {
        return this.frontBreakType;
    }
    public void setFrontBreakType(String frontBreakType) {
        this.frontBreakType = frontBreakType;
    }
    public String getFrontFogLight() {
        return this.frontFogLight;
    }
    public void setFrontFogLight(String frontFogLight) {
        this.frontFogLight = frontFogLight;
    }
    public String getFrontTyleType() {
        return this.frontTyleType;
    }
    public void setFrontTyleType(String frontTyleType) {
        this.frontTyleType = frontTyleType;
    }
    public String getFrontWheelType() {
        return this.frontWheelType;
    }
    public void setFrontWheelType(String frontWheelType) {
        this.frontWheelType = frontWheelType;
    }
    public String getGearGrades() {
        return this.gearGrades;
    }
    public void setGearGrades(String gearGrades) {
        this.gearGrades = gearGrades;
    }
    public String getGearRemark() {
        return this.gearRemark;
    }
    public void setGearRemark(String gearRemark) {
        this.gearRemark = gearRemark;
    }
    public String getGearType() {
        return this.gearType;
    }
    public void setGearType(String gearType) {
        this.gearType = gearType;
    }
    /**
     * The int result means two records are compared by id with ==, and two records whose ids were
     * never set both report 0 and so look the same.
     */
    public int getId() {
        return this.id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getImportType() {
        return this.importType;
    }
    public void setImportType(String importType) {
        this.importType = importType;
    }
    public int getKey() {
        return this.key;
    }
    public void setKey(int key) {
        this.key = key;
    }
    public String getLiyangId() {
        return this.liyangId;
    }
    public void setLiyangId(String liyangId) {
        this.liyangId = liyangId;
    }
    public String getMaxPower() {
        return this.maxPower;
    }
    public void setMaxPower(String maxPower) {
        this.maxPower = maxPower;
    }
    public String getMaxWatt() {
        return this.maxWatt;
    }
    public void setMaxWatt(String maxWatt) {
        this.maxWatt = maxWatt;
    }
    public String getModel() {
        return this.model;
    }
    public void setModel(String model) {
        this.model = model;
    }
    public String getNation() {
        return this.nation;
    }
    public void setNation(String nation) {
        this.nation = nation;
    }
    public String getOfficialPrice() {
        return this.officialPrice;
    }
    public void setOfficialPrice(String officialPrice) {
        this.officialPrice = officialPrice;
    }
    public String getOilNumber() {
        return this.oilNumber;
    }
    public void setOilNumber(String oilNumber) {
        this.oilNumber = oilNumber;
    }
    public String getOilType() {
        return this.oilType;
    }
    public void setOilType(String oilType) {
        this.oilType = oilType;
    }
    public String getOverallWindow() {
        return this.overallWindow;
    }
    public void setOverallWindow(String overallWindow) {
        this.overallWindow = overallWindow;
    }
    public String getProduceStatus() {
        return this.produceStatus;
    }
    public void setProduceStatus(String produceStatus) {
        this.produceStatus = produceStatus;
    }
    public String getProduceYear() {
        return this.produceYear;
    }
    public void setProduceYear(String produceYear) {
        this.produceYear = produceYear;
    }
    public String getPublishMonth() {
        return this.publishMonth;
    }
    public void setPublishMonth(String publishMonth) {
        this.publishMonth = publishMonth;
    }
    public String getPublishYear() {
        return this.publishYear;
    }
    public void setPublishYear(String publishYear) {
        this.publishYear = publishYear;
    }
    public String getSaleName() {
        return this.saleName;
    }
    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }
    public String getSeats() {
        return this.seats;
    }
    public void setSeats(String seats) {
        this.seats = seats;
    }
    public String getSeries() {
        return this.series;
    }
    public void setSeries(String series) {
        this.series = series;
    }
    public int getStatus() {
        return this.status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public String getStopProduceYear() {
        return this.stopProduceYear;
    }
    public void setStopProduceYear(String stopProduceYear) {
        this.stopProduceYear = stopProduceYear;
    }
    /**
     * Returns the exact object that was passed to setUpdateTime, whatever its type, so if that
     * object is mutable, changes made through it also show in this record.
     */
    public Object getUpdateTime() {
        return this.updateTime;
    }
    /**
     * Accepts any object, including null, with no type check, so a value of an unexpected type is
     * found only when a reader casts it.
     */
    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
    public String getWheelMaterial() {
        return this.wheelMaterial;
    }
    public void setWheelMaterial(String wheelMaterial) {
        this.wheelMaterial = wheelMaterial;
    }
    public String getWheelbase() {
        return this.wheelbase;
    }
    public void setWheelbase(String wheelbase) {
        this.wheelbase = wheelbase;
    }
    public String getXenonLight() {
        return this.xenonLight;
    }
    public void setXenonLight(String xenonLight) {
        this.xenonLight = xenonLight;
    }
    /**
     * year, produceYear, publishYear and stopProduceYear are four independent Strings: none is
     * derived from another, and no ordering between them is checked.
     */
    public String getYear() {
        return this.year;
    }
    public void setYear(String year) {
        this.year = year;
    }

}
