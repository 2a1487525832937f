/*
 * Carries one line of a work order, either a goods item or a service item, with its amounts, fees
 * and display text. It implements Parcelable so it can travel inside a Bundle or Intent.
 * writeToParcel and the Parcel constructor handle the same nine fields in the same order. CREATOR
 * is what rebuilds instances, and WorkContentBean passes it in to read back both of its item
 * lists.
 */
package taldalor.com.xmen_android_customer.data.mine.workorder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 工单明细实体
 */

public class ItemListBean implements Parcelable {

    private double actualFee;

    private double buyAmount;

    private double discountFee;

    private String goodsBrandName;

    private String imgUrl;

    private String itemName;
    //商品sellUnitPrice 售价 服务workHour 工时
    private double sellUnitPrice;

    private double workHour;

    /**
     * A plain int whose values are not interpreted anywhere in this class; it is parcelled last,
     * after workHour.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getActualFee() {
        return actualFee;
    }

    public void setActualFee(double actualFee) {
        this.actualFee = actualFee;
    }

    public double getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(double buyAmount) {
        this.buyAmount = buyAmount;
    }

    public double getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(double discountFee) {
        this.discountFee = discountFee;
    }

    public String getGoodsBrandName() {
        return goodsBrandName;
    }

    public void setGoodsBrandName(String goodsBrandName) {
        this.goodsBrandName = goodsBrandName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getSellUnitPrice() {
        return sellUnitPrice;
    }

    public void setSellUnitPrice(double sellUnitPrice) {
        this.sellUnitPrice = sellUnitPrice;
    }

    public double getWorkHour() {
        return workHour;
    }

    public void setWorkHour(double workHour) {
        this.workHour = workHour;
    }

    @Override
    public int describeContents() {
        // Zero says the parcelled data carries no file descriptors, which matches a body that
        // writes only doubles, strings and one int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.actualFee);
        dest.writeDouble(this.buyAmount);
        dest.writeDouble(this.discountFee);
        dest.writeString(this.goodsBrandName);
        dest.writeString(this.imgUrl);
        dest.writeString(this.itemName);
        dest.writeDouble(this.sellUnitPrice);
        dest.writeDouble(this.workHour);
        dest.writeInt(this.type);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
     * must be written out for code that builds items through setters.
     */
    public ItemListBean() {
    }

    /**
     * Reads in exactly the write order. Reading imgUrl before goodsBrandName, for example, would
     * silently swap the two strings instead of failing. A null string written by writeString comes
     * back as null.
     */
    protected ItemListBean(Parcel in) {
        this.actualFee = in.readDouble();
        this.buyAmount = in.readDouble();
        this.discountFee = in.readDouble();
        this.goodsBrandName = in.readString();
        this.imgUrl = in.readString();
        this.itemName = in.readString();
        this.sellUnitPrice = in.readDouble();
        this.workHour = in.readDouble();
        this.type = in.readInt();
    }

    /**
     * The framework looks this up by the field name CREATOR. newArray only allocates an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<ItemListBean> CREATOR = new Parcelable.Creator<ItemListBean>() {
        @Override
        public ItemListBean createFromParcel(Parcel source) {
            return new ItemListBean(source);
        }

        @Override
        public ItemListBean[] newArray(int size) {
            return new ItemListBean[size];
        }
    };
}
