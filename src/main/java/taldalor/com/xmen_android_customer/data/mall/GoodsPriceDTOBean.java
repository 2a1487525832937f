/*
 * Carries the price figures of one goods item and makes them Parcelable, so they can travel inside
 * an Android Parcel, for instance nested in ShoppingCarGoodsBean. writeToParcel and the Parcel
 * constructor handle the seven fields in one fixed sequence that is not the declaration order:
 * cardGroupPrice comes first and showGroupPrice last. CREATOR rebuilds an instance through that
 * constructor.
 */
package taldalor.com.xmen_android_customer.data.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsPriceDTOBean implements Parcelable {

    //应显示的价格
    private double showGroupPrice;
    //券包价格
    private double cardGroupPrice;
    //商家关联购买价格
    private double groupPrice;
    //价格类型 1: showPrice  2:showSPrice
    private int goodsPriceType;
    private long goodsId;
    private double invalidBuyPrice;
    private double validBuyPrice;

    public double getShowGroupPrice() {
        return showGroupPrice;
    }

    public void setShowGroupPrice(double showGroupPrice) {
        this.showGroupPrice = showGroupPrice;
    }

    public double getCardGroupPrice() {
        return cardGroupPrice;
    }

    public void setCardGroupPrice(double cardGroupPrice) {
        this.cardGroupPrice = cardGroupPrice;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public int getGoodsPriceType() {
        return goodsPriceType;
    }

    public void setGoodsPriceType(int goodsPriceType) {
        this.goodsPriceType = goodsPriceType;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public double getInvalidBuyPrice() {
        return invalidBuyPrice;
    }

    public void setInvalidBuyPrice(double invalidBuyPrice) {
        this.invalidBuyPrice = invalidBuyPrice;
    }

    public double getValidBuyPrice() {
        return validBuyPrice;
    }

    public void setValidBuyPrice(double validBuyPrice) {
        this.validBuyPrice = validBuyPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.cardGroupPrice);
        dest.writeLong(this.goodsId);
        dest.writeDouble(this.invalidBuyPrice);
        dest.writeDouble(this.validBuyPrice);
        dest.writeInt(this.goodsPriceType);
        dest.writeDouble(this.groupPrice);
        dest.writeDouble(this.showGroupPrice);
    }

    public GoodsPriceDTOBean() {
    }

    protected GoodsPriceDTOBean(Parcel in) {
        this.cardGroupPrice = in.readDouble();
        this.goodsId = in.readLong();
        this.invalidBuyPrice = in.readDouble();
        this.validBuyPrice = in.readDouble();
        this.goodsPriceType = in.readInt();
        this.groupPrice = in.readDouble();
        this.showGroupPrice = in.readDouble();
    }

    /**
     * Parcel.readParcelable uses this, given this class's loader, to rebuild the nested price in
     * ShoppingCarGoodsBean.
     */
    public static final Parcelable.Creator<GoodsPriceDTOBean> CREATOR = new Parcelable.Creator<GoodsPriceDTOBean>() {
        @Override
        public GoodsPriceDTOBean createFromParcel(Parcel source) {
            return new GoodsPriceDTOBean(source);
        }

        @Override
        public GoodsPriceDTOBean[] newArray(int size) {
            return new GoodsPriceDTOBean[size];
        }
    };
}
