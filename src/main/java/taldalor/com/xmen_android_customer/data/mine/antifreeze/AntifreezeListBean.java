/*
 * Plain holder for one record that combines member, vehicle, store and staff fields with start and
 * end mileage readings, two times and a PDF link, each exposed through a direct getter and setter.
 * Unlike the fluid bean in the same package it implements no Parcelable, so it cannot be written
 * into a Parcel that way.
 */
package taldalor.com.xmen_android_customer.data.mine.antifreeze;

public class AntifreezeListBean {

    /**
     * createTime and workTime are longs. The class attaches no unit or time zone to them, so
     * formatting is left to the caller.
     */
    private long createTime;
    private String carMode;
    private String carNo;
    /**
     * Both mileage readings are doubles that default to 0.0. Nothing here enforces that the end
     * reading is at least the start, and the class computes no distance from them.
     */
    private double endMaintainMileage;
    private String insuranceCode;
    private long id;
    private long memberId;
    private String memberName;
    private long storeId;
    private long workTime;
    private double startMaintainMileage;
    private String workStaffName;
    private String pdfUrl;
    /**
     * The field and both accessors share this exact spelling; renaming only one of them would
     * break the getter/setter pairing.
     */
    private String memberMoblie;
    /**
     * vehicleId is a String while the other ids are longs, so it must be compared with equals, not
     * ==.
     */
    private String vehicleId;
    /**
     * key defaults to 0 when never set; the class reads no meaning into its value.
     */
    private int key;

    public String getCarMode() {
        return carMode;
    }

    public void setCarMode(String carMode) {
        this.carMode = carMode;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getEndMaintainMileage() {
        return endMaintainMileage;
    }

    public void setEndMaintainMileage(double endMaintainMileage) {
        this.endMaintainMileage = endMaintainMileage;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInsuranceCode() {
        return insuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMemberMoblie() {
        return memberMoblie;
    }

    public void setMemberMoblie(String memberMoblie) {
        this.memberMoblie = memberMoblie;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public double getStartMaintainMileage() {
        return startMaintainMileage;
    }

    public void setStartMaintainMileage(double startMaintainMileage) {
        this.startMaintainMileage = startMaintainMileage;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getWorkStaffName() {
        return workStaffName;
    }

    public void setWorkStaffName(String workStaffName) {
        this.workStaffName = workStaffName;
    }

    public long getWorkTime() {
        return workTime;
    }

    public void setWorkTime(long workTime) {
        this.workTime = workTime;
    }

}
