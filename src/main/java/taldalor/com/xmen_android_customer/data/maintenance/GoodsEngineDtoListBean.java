/*
 * Groups a list of detail lines under one plan id and remark, adds a selection flag, and makes the
 * whole group Parcelable. Writing one instance also writes each DetailDtoListBean in its list
 * through that type's own writeToParcel. Reading rebuilds them through DetailDtoListBean.CREATOR,
 * so both classes' field orders matter.
 */
package taldalor.com.xmen_android_customer.data.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsEngineDtoListBean implements Parcelable {
    private long planId;
    private String planRemark;
    private List<DetailDtoListBean> detailDtoList;
    /**
     * Starts false. In the parcel it is stored as one byte, 1 for true and 0 for false, and on
     * reading any nonzero byte counts as true.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getPlanId() {
        return planId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public String getPlanRemark() {
        return planRemark;
    }

    public void setPlanRemark(String planRemark) {
        this.planRemark = planRemark;
    }

    public List<DetailDtoListBean> getDetailDtoList() {
        return detailDtoList;
    }

    public void setDetailDtoList(List<DetailDtoListBean> detailDtoList) {
        this.detailDtoList = detailDtoList;
    }

    /**
     * The write order here is long, String, list, byte. The Parcel constructor reads in the same
     * order, so changing one side alone misreads everything after the change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.planId);
        dest.writeString(this.planRemark);
        dest.writeTypedList(this.detailDtoList);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public GoodsEngineDtoListBean() {
    }

    protected GoodsEngineDtoListBean(Parcel in) {
        this.planId = in.readLong();
        this.planRemark = in.readString();
        this.detailDtoList = in.createTypedArrayList(DetailDtoListBean.CREATOR);
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<GoodsEngineDtoListBean> CREATOR = new Creator<GoodsEngineDtoListBean>() {
        @Override
        public GoodsEngineDtoListBean createFromParcel(Parcel source) {
            return new GoodsEngineDtoListBean(source);
        }

        @Override
        public GoodsEngineDtoListBean[] newArray(int size) {
            return new GoodsEngineDtoListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
