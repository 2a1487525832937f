/*
 * Holds the flat record of a single work order: car identity, customer, staff, store and template
 * ids, timestamps as longs and status codes as ints. Each field has a getter and a setter with no
 * checks. It is Parcelable: writeToParcel emits all 41 fields in one fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is the entry point, including when
 * WorkContentBean reads its workOrder field. No logic links the status codes, so setting payStatus
 * changes neither orderStatus nor refundStatus.
 */
package taldalor.com.xmen_android_customer.data.mine.workorder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 工单详情
 */

public class WorkOrderBean implements Parcelable {
    /**
     * 预约时间
     */
    private long bookingTime;
    /**
     * The car is described by free-text strings, while carId is a numeric key beside them; the
     * strings may be null, and the longs default to 0.
     */
    private String carBrandName;
    /**
     * A long id of 0 is also what a new bean holds, so 0 cannot be told apart from an unset
     * carCheckId; carCheckNo is its string counterpart.
     */
    private long carCheckId;
    private String carCheckNo;
    private long carId;
    private String carModelName;
    private String carNo;
    private String carSeriesName;
    /**
     * 确认状态 待确认1   已确认2
     */
    private int confirmStatus;
    /**
     * Like every time field here, this is a raw long with no unit conversion or formatting; it
     * passes through the parcel unchanged.
     */
    private long confirmTime;
    private long createTime;
    /**
     * 1商家创建  2线上创建   3商家扫码收车
     */
    private int creationChannel;
    /**
     * 1已扣
     */
    private int deductCardStatus;
    /**
     * Stored and parcelled only, with no codes documented or checked in this class, the same as
     * scanPayStatus and sendCardSms.
     */
    private int deductionStockType;
    /**
     * 完工确认状态  待确认1   已确认2
     */
    private int finishConfirmStatus;
    private long finishConfirmTime;
    private long finishStaffId;
    private String finishStaffName;
    private long finishTime;
    /**
     * The numeric key of the order, kept separate from the string orderNo and from onlineTradeNo;
     * nothing here keeps them consistent.
     */
    private long id;
    /**
     * -1:删除，1:正常
     */
    private int key;
    private String memberCompany;
    private long memberId;
    /**
     * Held as a String, so leading zeros or a plus sign survive both the setters and the parcel
     * round trip.
     */
    private String memberMobile;
    private String memberName;
    private String onlineTradeNo;
    private String orderNo;
    /**
     * 0: 待付款 1:待服务 2:待接车3:服务中 4:已结束 100:已关闭 200:删除
     */
    private int orderStatus;
    /**
     * 1:保养订单 2:维修订单
     */
    private int orderType;
    /**
     * 0:未支付  1:已支付
     */
    private int payStatus;
    /**
     * Set independently of payStatus; a value of 0 on a paid order only means the setter was never
     * called.
     */
    private long payTime;
    /**
     * 0: 无退款单 1:待退款 2:已退款  3:已拒绝
     */
    private int refundStatus;
    private String remark;
    /**
     * Plain int flags with no meaning defined in this class; they are copied through the parcel as
     * ints.
     */
    private int scanPayStatus;
    private int sendCardSms;
    private long storeId;
    private long templateId;
    private long updateTime;
    private long workAreaId;
    private long workingEndTime;
    /**
     * Declared, written and read after workingEndTime; that relative order must stay the same in
     * both parcel methods.
     */
    private long workingStartTime;

    public long getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(long bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public long getCarCheckId() {
        return carCheckId;
    }

    public void setCarCheckId(long carCheckId) {
        this.carCheckId = carCheckId;
    }

    public String getCarCheckNo() {
        return carCheckNo;
    }

    public void setCarCheckNo(String carCheckNo) {
        this.carCheckNo = carCheckNo;
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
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

    public long getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(long confirmTime) {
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

    public long getFinishConfirmTime() {
        return finishConfirmTime;
    }

    public void setFinishConfirmTime(long finishConfirmTime) {
        this.finishConfirmTime = finishConfirmTime;
    }

    public long getFinishStaffId() {
        return finishStaffId;
    }

    public void setFinishStaffId(long finishStaffId) {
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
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

    public int getSendCardSms() {
        return sendCardSms;
    }

    public void setSendCardSms(int sendCardSms) {
        this.sendCardSms = sendCardSms;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getWorkAreaId() {
        return workAreaId;
    }

    public void setWorkAreaId(long workAreaId) {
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

    public void setWorkingStartTime(long workingStartTime) {
        this.workingStartTime = workingStartTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.bookingTime);
        dest.writeString(this.carBrandName);
        dest.writeLong(this.carCheckId);
        dest.writeString(this.carCheckNo);
        dest.writeLong(this.carId);
        dest.writeString(this.carModelName);
        dest.writeString(this.carNo);
        dest.writeString(this.carSeriesName);
        dest.writeInt(this.confirmStatus);
        dest.writeLong(this.confirmTime);
        dest.writeLong(this.createTime);
        dest.writeInt(this.creationChannel);
        dest.writeInt(this.deductCardStatus);
        dest.writeInt(this.deductionStockType);
        dest.writeInt(this.finishConfirmStatus);
        dest.writeLong(this.finishConfirmTime);
        dest.writeLong(this.finishStaffId);
        dest.writeString(this.finishStaffName);
        dest.writeLong(this.finishTime);
        dest.writeLong(this.id);
        // key is written as an int right after the long id. Reading it with readLong would consume
        // 8 bytes instead of 4 and misplace memberCompany and every field after it.
        dest.writeInt(this.key);
        dest.writeString(this.memberCompany);
        dest.writeLong(this.memberId);
        dest.writeString(this.memberMobile);
        dest.writeString(this.memberName);
        dest.writeString(this.onlineTradeNo);
        dest.writeString(this.orderNo);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.orderType);
        dest.writeInt(this.payStatus);
        dest.writeLong(this.payTime);
        dest.writeInt(this.refundStatus);
        dest.writeString(this.remark);
        dest.writeInt(this.scanPayStatus);
        dest.writeInt(this.sendCardSms);
        dest.writeLong(this.storeId);
        dest.writeLong(this.templateId);
        dest.writeLong(this.updateTime);
        dest.writeLong(this.workAreaId);
        dest.writeLong(this.workingEndTime);
        dest.writeLong(this.workingStartTime);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit one. Every number
     * starts at 0 and every string at null until a setter runs.
     */
    public WorkOrderBean() {
    }

    /**
     * Mirrors writeToParcel field by field. Strings written as null come back as null, and numbers
     * keep their exact values, since longs and ints are copied without conversion.
     */
    protected WorkOrderBean(Parcel in) {
        this.bookingTime = in.readLong();
        this.carBrandName = in.readString();
        this.carCheckId = in.readLong();
        this.carCheckNo = in.readString();
        this.carId = in.readLong();
        this.carModelName = in.readString();
        this.carNo = in.readString();
        this.carSeriesName = in.readString();
        this.confirmStatus = in.readInt();
        this.confirmTime = in.readLong();
        this.createTime = in.readLong();
        this.creationChannel = in.readInt();
        this.deductCardStatus = in.readInt();
        this.deductionStockType = in.readInt();
        this.finishConfirmStatus = in.readInt();
        this.finishConfirmTime = in.readLong();
        this.finishStaffId = in.readLong();
        this.finishStaffName = in.readString();
        this.finishTime = in.readLong();
        this.id = in.readLong();
        // readInt pairs with the writeInt for key; changing the type on one side only would shift
        // all 20 reads that follow.
        this.key = in.readInt();
        this.memberCompany = in.readString();
        this.memberId = in.readLong();
        this.memberMobile = in.readString();
        this.memberName = in.readString();
        this.onlineTradeNo = in.readString();
        this.orderNo = in.readString();
        this.orderStatus = in.readInt();
        this.orderType = in.readInt();
        this.payStatus = in.readInt();
        this.payTime = in.readLong();
        this.refundStatus = in.readInt();
        this.remark = in.readString();
        this.scanPayStatus = in.readInt();
        this.sendCardSms = in.readInt();
        this.storeId = in.readLong();
        this.templateId = in.readLong();
        this.updateTime = in.readLong();
        this.workAreaId = in.readLong();
        this.workingEndTime = in.readLong();
        this.workingStartTime = in.readLong();
    }

    /**
     * Rebuilds an order from a Parcel through the constructor above; newArray only allocates an
     * array with null slots.
     */
    public static final Parcelable.Creator<WorkOrderBean> CREATOR = new Parcelable.Creator<WorkOrderBean>() {
        @Override
        public WorkOrderBean createFromParcel(Parcel source) {
            return new WorkOrderBean(source);
        }

        @Override
        public WorkOrderBean[] newArray(int size) {
            return new WorkOrderBean[size];
        }
    };
}
