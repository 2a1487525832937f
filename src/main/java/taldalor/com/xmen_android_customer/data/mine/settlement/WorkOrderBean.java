/*
 * Holds one work order's fields: car description, member contact, staff, store, status codes and
 * timestamps. Every accessor only assigns or returns its field. No status is checked against
 * another and no time is compared with the others, so setting finishTime earlier than createTime
 * is accepted.
 */
package taldalor.com.xmen_android_customer.data.mine.settlement;

public class WorkOrderBean {
    /**
     * bookingTime, confirmTime and finishConfirmTime are typed Object while the other times are
     * long. These three can hold any value and need an instanceof check before use.
     */
    private Object bookingTime;
    private String carBrandName;
    /**
     * carCheckId is an Object while carCheckNo is a String. The two are set separately, and
     * nothing keeps them in step.
     */
    private Object carCheckId;
    private String carCheckNo;
    /**
     * Ids such as carId are int, so values above 2147483647 cannot be stored without a narrowing
     * cast that changes them.
     */
    private int carId;
    private String carModelName;
    private String carNo;
    private String carSeriesName;
    /**
     * Status fields are plain ints with no constants or range checks here. Any int, including a
     * negative one, is stored as passed, and an unset status reads 0.
     */
    private int confirmStatus;
    private Object confirmTime;
    /**
     * createTime and the other long times read 0 until set, so a zero cannot be told apart from a
     * missing value.
     */
    private long createTime;
    private int creationChannel;
    private int deductCardStatus;
    private int deductionStockType;
    private int finishConfirmStatus;
    private Object finishConfirmTime;
    /**
     * finishStaffId and finishStaffName are separate fields; changing the id does not update the
     * name.
     */
    private int finishStaffId;
    private String finishStaffName;
    private long finishTime;
    /**
     * id and key are two separate int fields; nothing here links them or checks that either is
     * nonzero.
     */
    private int id;
    private int key;
    private String memberCompany;
    private int memberId;
    /**
     * memberMobile is a String, so leading zeros and symbols are kept as given, which an int would
     * lose.
     */
    private String memberMobile;
    private String memberName;
    /**
     * onlineTradeNo and orderNo are separate strings, so either may be null while the other is
     * set.
     */
    private String onlineTradeNo;
    private String orderNo;
    private int orderStatus;
    private int orderType;
    private int payStatus;
    /**
     * payTime is independent of payStatus; setting one leaves the other as it was.
     */
    private long payTime;
    private int refundStatus;
    /**
     * remark may be null or empty; nothing here trims or checks it.
     */
    private String remark;
    private int scanPayStatus;
    private int sendCardSms;
    private int storeId;
    /**
     * templateId and workAreaId accept any Object, and their getters return it uncast.
     */
    private Object templateId;
    private long updateTime;
    private Object workAreaId;
    /**
     * workingEndTime and workingStartTime are stored independently. A duration such as
     * workingEndTime - workingStartTime can therefore come out negative if the end was set lower:
     * for example, 1000 - 2000 = -1000.
     */
    private long workingEndTime;
    private long workingStartTime;

    public Object getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(Object bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public Object getCarCheckId() {
        return carCheckId;
    }

    public void setCarCheckId(Object carCheckId) {
        this.carCheckId = carCheckId;
    }

    public String getCarCheckNo() {
        return carCheckNo;
    }

    public void setCarCheckNo(String carCheckNo) {
        this.carCheckNo = carCheckNo;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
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

    public String getCarSeriesName() {
        return carSeriesName;
    }

    public void setCarSeriesName(String carSeriesName) {
        this.carSeriesName = carSeriesName;
    }

    public int getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public Object getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(Object confirmTime) {
        this.confirmTime = confirmTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCreationChannel() {
        return creationChannel;
    }

    public void setCreationChannel(int creationChannel) {
        this.creationChannel = creationChannel;
    }

    public int getDeductCardStatus() {
        return deductCardStatus;
    }

    public void setDeductCardStatus(int deductCardStatus) {
        this.deductCardStatus = deductCardStatus;
    }

    public int getDeductionStockType() {
        return deductionStockType;
    }

    public void setDeductionStockType(int deductionStockType) {
        this.deductionStockType = deductionStockType;
    }

    public int getFinishConfirmStatus() {
        return finishConfirmStatus;
    }

    public void setFinishConfirmStatus(int finishConfirmStatus) {
        this.finishConfirmStatus = finishConfirmStatus;
    }

    public Object getFinishConfirmTime() {
        return finishConfirmTime;
    }

    public void setFinishConfirmTime(Object finishConfirmTime) {
        this.finishConfirmTime = finishConfirmTime;
    }

    public int getFinishStaffId() {
        return finishStaffId;
    }

    public void setFinishStaffId(int finishStaffId) {
        this.finishStaffId = finishStaffId;
    }

    public String getFinishStaffName() {
        return finishStaffName;
    }

    public void setFinishStaffName(String finishStaffName) {
        this.finishStaffName = finishStaffName;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the key field only; it is not derived from id.
     */
    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getMemberCompany() {
        return memberCompany;
    }

    public void setMemberCompany(String memberCompany) {
        this.memberCompany = memberCompany;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getOnlineTradeNo() {
        return onlineTradeNo;
    }

    public void setOnlineTradeNo(String onlineTradeNo) {
        this.onlineTradeNo = onlineTradeNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getScanPayStatus() {
        return scanPayStatus;
    }

    public void setScanPayStatus(int scanPayStatus) {
        this.scanPayStatus = scanPayStatus;
    }

    /**
     * sendCardSms is an int, not a boolean, so values other than 0 and 1 are stored too.
     */
    public int getSendCardSms() {
        return sendCardSms;
    }

    public void setSendCardSms(int sendCardSms) {
        this.sendCardSms = sendCardSms;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public Object getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Object templateId) {
        this.templateId = templateId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public Object getWorkAreaId() {
        return workAreaId;
    }

    public void setWorkAreaId(Object workAreaId) {
        this.workAreaId = workAreaId;
    }

    public long getWorkingEndTime() {
        return workingEndTime;
    }

    public void setWorkingEndTime(long workingEndTime) {
        this.workingEndTime = workingEndTime;
    }

    public long getWorkingStartTime() {
        return workingStartTime;
    }

    /**
     * Until this is called, getWorkingStartTime returns 0.
     */
    public void setWorkingStartTime(long workingStartTime) {
        this.workingStartTime = workingStartTime;
    }
}
