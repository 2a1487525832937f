/*
 * Describes one goods line of a mall order: quantity, name, a nested image bean, unit and total
 * price, creation time, refund id, item type and refund status. It is Parcelable so it can be
 * passed between Android components. writeToParcel and the protected Parcel constructor must agree
 * on the order and type of every value. The image bean travels inside the same Parcel as its own
 * Parcelable.
 */
package taldalor.com.xmen_android_customer.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import taldalor.com.xmen_android_customer.data.mall.MallGoodsImgBean;

public class MallGoodsOrderBean implements Parcelable {

    private int buyAmount;
    private String goodsName;
    private long id;
    private MallGoodsImgBean mallGoodsImg;

    /**
     * totalSellMoney is stored as given and is never derived from sellUnitPrice and buyAmount
     * here. Both values must come from the caller or the source data.
     */
    private double sellUnitPrice;
    private double totalSellMoney;

    private long createTime;

    private long refundId;

    private int itemType;

    private int itemRefundStatus;

    public int getItemRefundStatus() {
        return itemRefundStatus;
    }

    public void setItemRefundStatus(int itemRefundStatus) {
        this.itemRefundStatus = itemRefundStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getRefundId() {
        return refundId;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }

    public int getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(int buyAmount) {
        this.buyAmount = buyAmount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public MallGoodsImgBean getMallGoodsImg() {
        return mallGoodsImg;
    }

    public void setMallGoodsImg(MallGoodsImgBean mallGoodsImg) {
        this.mallGoodsImg = mallGoodsImg;
    }

    public double getSellUnitPrice() {
        return sellUnitPrice;
    }

    public void setSellUnitPrice(double sellUnitPrice) {
        this.sellUnitPrice = sellUnitPrice;
    }

    public double getTotalSellMoney() {
        return totalSellMoney;
    }

    public void setTotalSellMoney(double totalSellMoney) {
        this.totalSellMoney = totalSellMoney;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence of writes is the wire format that the Parcel constructor mirrors.
     * writeParcelable records the image's class name before its contents so it can be rebuilt, and
     * it writes a null marker when mallGoodsImg is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.buyAmount);
        dest.writeString(this.goodsName);
        dest.writeLong(this.id);
        dest.writeParcelable(this.mallGoodsImg, flags);
        dest.writeDouble(this.sellUnitPrice);
        dest.writeDouble(this.totalSellMoney);
        dest.writeLong(this.createTime);
        dest.writeLong(this.refundId);
        dest.writeInt(this.itemType);
        dest.writeInt(this.itemRefundStatus);
    }

    public MallGoodsOrderBean() {
    }

    protected MallGoodsOrderBean(Parcel in) {
        this.buyAmount = in.readInt();
        this.goodsName = in.readString();
        this.id = in.readLong();
        // The class loader of MallGoodsImgBean is passed so readParcelable can resolve the class
        // name stored in the Parcel. A null written for the image comes back as null.
        this.mallGoodsImg = in.readParcelable(MallGoodsImgBean.class.getClassLoader());
        this.sellUnitPrice = in.readDouble();
        this.totalSellMoney = in.readDouble();
        this.createTime = in.readLong();
        this.refundId = in.readLong();
        this.itemType = in.readInt();
        this.itemRefundStatus = in.readInt();
    }

    public static final Creator<MallGoodsOrderBean> CREATOR = new Creator<MallGoodsOrderBean>() {
        @Override
        public MallGoodsOrderBean createFromParcel(Parcel source) {
            return new MallGoodsOrderBean(source);
        }

        @Override
        public MallGoodsOrderBean[] newArray(int size) {
            return new MallGoodsOrderBean[size];
        }
    };
}
