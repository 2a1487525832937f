/*
 * Carries a store's business profile as flat fields: free-text answers such as age range, licence
 * number, customer channel, goals and problems; whole-number counts per category; fractional
 * shares per category; plus ids and a creation time. Every field is private with a getter and
 * setter that read or write it directly. There is no conversion, range check or link between
 * fields, so a caller always sees exactly what was last set. Fields never set keep Java defaults:
 * null for strings and 0 for numbers.
 */
package taldalor.com.xmen_android_customer.data.apply;

public class StoreBusinessBean {
    /**
     * ageLimit : 工作人员年龄区间
     * autoBeautyCount : 1
     * autoBeautyPercent : 1.1
     * businessLicence : 营业执照注册号
     * businessStatus : 1
     * businessType : 1
     * carWasherCount : 1
     * carWasherPercent : 1.1
     * cashierCount : 1
     * customerChannel : 客户来源管道
     * expect : 预期目标
     * financeCount : 1
     * goodsPercent : 1.1
     * id : 1
     * idCard : 身份证号
     * insurancePercent : 1.1
     * key : 1
     * maintenancePercent : 1.1
     * oilBrand : Logo
     * otherCount : 1
     * otherPercent : 1.1
     * problem : 门店目前存在问题
     * receptionistCount : 1
     * repairPercent : 1.1
     * repairpersonCount : 1
     * serviceCount : 1
     * sheetSprayCount : 1
     * sheetSprayPercent : 1.1
     * shopManagerCount : 1
     * storeArea : 商圈
     * storeId : 1
     * storeKeeperCount : 1
     */

    private String ageLimit;
    /**
     * Each ...Count field is an int count for one category; an unset count reads 0, the same as a
     * real zero, so a zero cannot tell "not filled in" from "none".
     */
    private int autoBeautyCount;
    /**
     * Each ...Percent field is a double; the sample value 1.1 in the list above shows fractions
     * are expected, but nothing here fixes their scale or checks that the shares add up to any
     * total.
     */
    private double autoBeautyPercent;
    private String businessLicence;
    private int businessStatus;
    private int businessType;
    private int carWasherCount;
    private double carWasherPercent;
    private int cashierCount;
    /**
     * createTime is the only long field and the only one missing from the sample list above; it is
     * stored as given, with no conversion.
     */
    private long createTime;
    private String customerChannel;
    private String expect;
    private int financeCount;
    private double goodsPercent;
    /**
     * id, key and storeId are three separate int fields; setting one never changes the others, so
     * keeping them consistent is up to the caller.
     */
    private int id;
    /**
     * idCard and businessLicence are Strings, so the text given, leading zeros included, is kept
     * unchanged rather than parsed as a number.
     */
    private String idCard;
    private double insurancePercent;
    private int key;
    private double maintenancePercent;
    private String oilBrand;
    private int otherCount;
    private double otherPercent;
    private String problem;
    private int receptionistCount;
    private double repairPercent;
    private int repairpersonCount;
    private int serviceCount;
    private int sheetSprayCount;
    private double sheetSprayPercent;
    private int shopManagerCount;
    private String storeArea;
    private int storeId;
    private int storeKeeperCount;

    /**
     * Getters hand back the field itself; for String fields the result is null when the value was
     * never set.
     */
    public String getAgeLimit() {
        return ageLimit;
    }

    public void setAgeLimit(String ageLimit) {
        this.ageLimit = ageLimit;
    }

    public int getAutoBeautyCount() {
        return autoBeautyCount;
    }

    public void setAutoBeautyCount(int autoBeautyCount) {
        this.autoBeautyCount = autoBeautyCount;
    }

    public double getAutoBeautyPercent() {
        return autoBeautyPercent;
    }

    public void setAutoBeautyPercent(double autoBeautyPercent) {
        this.autoBeautyPercent = autoBeautyPercent;
    }

    public String getBusinessLicence() {
        return businessLicence;
    }

    public void setBusinessLicence(String businessLicence) {
        this.businessLicence = businessLicence;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    /**
     * businessStatus and businessType are plain ints with no named constants here, so any int is
     * accepted and stored.
     */
    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getCarWasherCount() {
        return carWasherCount;
    }

    public void setCarWasherCount(int carWasherCount) {
        this.carWasherCount = carWasherCount;
    }

    public double getCarWasherPercent() {
        return carWasherPercent;
    }

    public void setCarWasherPercent(double carWasherPercent) {
        this.carWasherPercent = carWasherPercent;
    }

    public int getCashierCount() {
        return cashierCount;
    }

    public void setCashierCount(int cashierCount) {
        this.cashierCount = cashierCount;
    }

    /**
     * Returns 0 when createTime was never set.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCustomerChannel() {
        return customerChannel;
    }

    public void setCustomerChannel(String customerChannel) {
        this.customerChannel = customerChannel;
    }

    public String getExpect() {
        return expect;
    }

    public void setExpect(String expect) {
        this.expect = expect;
    }

    public int getFinanceCount() {
        return financeCount;
    }

    public void setFinanceCount(int financeCount) {
        this.financeCount = financeCount;
    }

    public double getGoodsPercent() {
        return goodsPercent;
    }

    public void setGoodsPercent(double goodsPercent) {
        this.goodsPercent = goodsPercent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public double getInsurancePercent() {
        return insurancePercent;
    }

    public void setInsurancePercent(double insurancePercent) {
        this.insurancePercent = insurancePercent;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public double getMaintenancePercent() {
        return maintenancePercent;
    }

    public void setMaintenancePercent(double maintenancePercent) {
        this.maintenancePercent = maintenancePercent;
    }

    public String getOilBrand() {
        return oilBrand;
    }

    public void setOilBrand(String oilBrand) {
        this.oilBrand = oilBrand;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public void setOtherCount(int otherCount) {
        this.otherCount = otherCount;
    }

    public double getOtherPercent() {
        return otherPercent;
    }

    public void setOtherPercent(double otherPercent) {
        this.otherPercent = otherPercent;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public int getReceptionistCount() {
        return receptionistCount;
    }

    public void setReceptionistCount(int receptionistCount) {
        this.receptionistCount = receptionistCount;
    }

    public double getRepairPercent() {
        return repairPercent;
    }

    public void setRepairPercent(double repairPercent) {
        this.repairPercent = repairPercent;
    }

    /**
     * The property is spelled repairpersonCount with a lowercase p, unlike repairPercent; anything
     * that matches properties by name must use this exact spelling.
     */
    public int getRepairpersonCount() {
        return repairpersonCount;
    }

    public void setRepairpersonCount(int repairpersonCount) {
        this.repairpersonCount = repairpersonCount;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }

    public int getSheetSprayCount() {
        return sheetSprayCount;
    }

    public void setSheetSprayCount(int sheetSprayCount) {
        this.sheetSprayCount = sheetSprayCount;
    }

    public double getSheetSprayPercent() {
        return sheetSprayPercent;
    }

    public void setSheetSprayPercent(double sheetSprayPercent) {
        this.sheetSprayPercent = sheetSprayPercent;
    }

    public int getShopManagerCount() {
        return shopManagerCount;
    }

    public void setShopManagerCount(int shopManagerCount) {
        this.shopManagerCount = shopManagerCount;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    /**
     * storeId is an int held in this object alone; nothing in this class ties it to the store held
     * by StoreApplyInfoBean.
     */
    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getStoreKeeperCount() {
        return storeKeeperCount;
    }

    /**
     * Like every setter here, it overwrites the previous value with no check, so a negative count
     * is stored as given.
     */
    public void setStoreKeeperCount(int storeKeeperCount) {
        this.storeKeeperCount = storeKeeperCount;
    }
}
