/*
 * Holds one fluid record and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel flattens the ten fields in a fixed order, the protected Parcel constructor reads
 * them back in that same order, and CREATOR is the entry point Android uses to rebuild single
 * instances and arrays. The write and read sequences must stay aligned field by field, because a
 * Parcel carries no field names.
 */
package taldalor.com.xmen_android_customer.data.mine.antifreeze;

import android.os.Parcel;
import android.os.Parcelable;

public class AntiIcingFluidBean implements Parcelable {

    private long id;
    /**
     * Boxed so it can hold null. It is written with writeValue, which stores a type tag ahead of
     * the value and so survives null, unlike writeLong.
     */
    private Long insuranceId;
    private String fluidCode;
    private String fluidName;
    private String fluidModel;
    private String fluidSpecs;
    /**
     * fluidStatus and status are boxed Integers for the same reason as insuranceId: null must
     * round-trip through the parcel.
     */
    private Integer fluidStatus;
    private long createTime;
    private long updateTime;
    private Integer status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(Long insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getFluidCode() {
        return fluidCode;
    }

    public void setFluidCode(String fluidCode) {
        this.fluidCode = fluidCode;
    }

    public String getFluidName() {
        return fluidName;
    }

    public void setFluidName(String fluidName) {
        this.fluidName = fluidName;
    }

    public String getFluidModel() {
        return fluidModel;
    }

    public void setFluidModel(String fluidModel) {
        this.fluidModel = fluidModel;
    }

    public String getFluidSpecs() {
        return fluidSpecs;
    }

    public void setFluidSpecs(String fluidSpecs) {
        this.fluidSpecs = fluidSpecs;
    }

    public Integer getFluidStatus() {
        return fluidStatus;
    }

    public void setFluidStatus(Integer fluidStatus) {
        this.fluidStatus = fluidStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        // Primitive fields use fixed-width writes, while the three boxed fields use writeValue, so
        // a null is kept as null rather than being unboxed.
        dest.writeValue(this.insuranceId);
        dest.writeString(this.fluidCode);
        dest.writeString(this.fluidName);
        dest.writeString(this.fluidModel);
        dest.writeString(this.fluidSpecs);
        dest.writeValue(this.fluidStatus);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeValue(this.status);
    }

    public AntiIcingFluidBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. readValue returns Object, hence the casts.
     * Changing a type on one side without the other shifts every later field.
     */
    protected AntiIcingFluidBean(Parcel in) {
        this.id = in.readLong();
        this.insuranceId = (Long) in.readValue(Long.class.getClassLoader());
        this.fluidCode = in.readString();
        this.fluidName = in.readString();
        this.fluidModel = in.readString();
        this.fluidSpecs = in.readString();
        this.fluidStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<AntiIcingFluidBean> CREATOR = new Parcelable.Creator<AntiIcingFluidBean>() {
        @Override
        public AntiIcingFluidBean createFromParcel(Parcel source) {
            return new AntiIcingFluidBean(source);
        }

        @Override
        public AntiIcingFluidBean[] newArray(int size) {
            return new AntiIcingFluidBean[size];
        }
    };
}
