/*
 * Holds one goods line and makes it Parcelable, so it can travel inside an Android Parcel, nested
 * in GoodsEngineDtoListBean's detail list. writeToParcel flattens the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The image
 * list is parceled through MaintenanceImageBean.CREATOR, so that type has to stay Parcelable as
 * well.
 */
package taldalor.com.xmen_android_customer.data.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DetailDtoListBean implements Parcelable {
    private int goodsAmount;
    private String goodsCode;
    private String goodsModel;
    private String goodsName;
    private double originSellPrice;
    private long planid;
    private double sellPrice;
    private String specification;
    /**
     * The list is stored and returned by reference, so changes a caller makes to the returned list
     * show up in this object.
     */
    private List<MaintenanceImageBean> goodsImgs;

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(int goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(String goodsModel) {
        this.goodsModel = goodsModel;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getOriginSellPrice() {
        return originSellPrice;
    }

    public void setOriginSellPrice(double originSellPrice) {
        this.originSellPrice = originSellPrice;
    }

    public long getPlanid() {
        return planid;
    }

    public void setPlanid(long planid) {
        this.planid = planid;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public List<MaintenanceImageBean> getGoodsImgs() {
        return goodsImgs;
    }

    public void setGoodsImgs(List<MaintenanceImageBean> goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    /**
     * The write order is the wire format: int, three Strings, double, long, double, String, then
     * the typed list. It must match the reads in the Parcel constructor step for step, or every
     * later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsAmount);
        dest.writeString(this.goodsCode);
        dest.writeString(this.goodsModel);
        dest.writeString(this.goodsName);
        dest.writeDouble(this.originSellPrice);
        dest.writeLong(this.planid);
        dest.writeDouble(this.sellPrice);
        dest.writeString(this.specification);
        dest.writeTypedList(this.goodsImgs);
    }

    /**
     * Builds an empty instance that is then filled field by field through the setters.
     */
    public DetailDtoListBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The constructor is
     * protected, so outside code reaches it through CREATOR.
     */
    protected DetailDtoListBean(Parcel in) {
        this.goodsAmount = in.readInt();
        this.goodsCode = in.readString();
        this.goodsModel = in.readString();
        this.goodsName = in.readString();
        this.originSellPrice = in.readDouble();
        this.planid = in.readLong();
        this.sellPrice = in.readDouble();
        this.specification = in.readString();
        this.goodsImgs = in.createTypedArrayList(MaintenanceImageBean.CREATOR);
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances. newArray only sizes an
     * empty array for Parcel's array reads.
     */
    public static final Creator<DetailDtoListBean> CREATOR = new Creator<DetailDtoListBean>() {
        @Override
        public DetailDtoListBean createFromParcel(Parcel source) {
            return new DetailDtoListBean(source);
        }

        @Override
        public DetailDtoListBean[] newArray(int size) {
            return new DetailDtoListBean[size];
        }
    };

    /**
     * 0 says the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
