/*
 * Describes one cart line: goods id, name, image, type, amount, cart id, status, sale channel,
 * group ids, purchase rules and a nested GoodsPriceDTOBean, plus two local flags for selection and
 * edit mode. It is Parcelable, and writeToParcel and the Parcel constructor walk the same sixteen
 * values in the same order. The whole line, local flags included, therefore comes back intact
 * after crossing a Parcel. ShopCarBean parcels lists of it through CREATOR.
 */
package taldalor.com.xmen_android_customer.data.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingCarGoodsBean implements Parcelable {
    /**
     * buyAmount is taken as given, and this class makes no check against minPurchaseAmount or
     * purchaseMultiple.
     */
    private int buyAmount;
    /**
     * May be null: writeParcelable then writes a null marker, and readParcelable returns null for
     * it.
     */
    private GoodsPriceDTOBean goodsPriceDTO;
    private String imgUrl;
    private long itemId;//商品Id
    private String itemName;
    private int itemType;//1-常规商品2-组合商品 3-秒杀商品4-培训商品13-券包
    private long shoppingCartId;
    private int status;//购物车项状态 10-上架 20-下架（包括不存在的情况） 30-
    private int sellChannel;//关联渠道
    /**
     * groupId and groupJoinedId default to 0 until they are set.
     */
    private long groupId;//券包id或者活动关联Id或者培训activityId
    private long groupJoinedId;//团Id


    //拼团1
    private int buyType;//签约需 20
    /**
     * The setters accept any int, including 0 or negative values.
     */
    private int minPurchaseAmount;//签约需 1
    private int purchaseMultiple;//签约需 1


    public int getPurchaseMultiple() {
        return purchaseMultiple;
    }

    public void setPurchaseMultiple(int purchaseMultiple) {
        this.purchaseMultiple = purchaseMultiple;
    }

    public int getMinPurchaseAmount() {
        return minPurchaseAmount;
    }

    public void setMinPurchaseAmount(int minPurchaseAmount) {
        this.minPurchaseAmount = minPurchaseAmount;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }


    public int getSellChannel() {
        return sellChannel;
    }

    public void setSellChannel(int sellChannel) {
        this.sellChannel = sellChannel;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupJoinedId() {
        return groupJoinedId;
    }

    public void setGroupJoinedId(long groupJoinedId) {
        this.groupJoinedId = groupJoinedId;
    }

    //本地属性，单品选择时使用
    private boolean isSelect;
    //本地属性，编辑状态时使用
    private boolean isEdit;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public int getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(int buyAmount) {
        this.buyAmount = buyAmount;
    }

    public GoodsPriceDTOBean getGoodsPriceDTO() {
        return goodsPriceDTO;
    }

    public void setGoodsPriceDTO(GoodsPriceDTOBean goodsPriceDTO) {
        this.goodsPriceDTO = goodsPriceDTO;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(long shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract with the Parcel constructor: buyAmount, price, imgUrl,
     * itemId, itemName, itemType, shoppingCartId, status, sellChannel, isSelect, isEdit, groupId,
     * groupJoinedId, buyType, minPurchaseAmount, purchaseMultiple. A new field must be added at
     * the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.buyAmount);
        // Writes the class name and then the nested fields, through
        // GoodsPriceDTOBean.writeToParcel with the same flags.
        dest.writeParcelable(this.goodsPriceDTO, flags);
        dest.writeString(this.imgUrl);
        dest.writeLong(this.itemId);
        dest.writeString(this.itemName);
        dest.writeInt(this.itemType);
        dest.writeLong(this.shoppingCartId);
        dest.writeInt(this.status);
        dest.writeInt(this.sellChannel);
        // Each boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeLong(this.groupId);
        dest.writeLong(this.groupJoinedId);
        dest.writeInt(this.buyType);
        dest.writeInt(this.minPurchaseAmount);
        dest.writeInt(this.purchaseMultiple);
    }

    public ShoppingCarGoodsBean() {
    }

    protected ShoppingCarGoodsBean(Parcel in) {
        this.buyAmount = in.readInt();
        // The class loader lets Parcel find GoodsPriceDTOBean.CREATOR from the class name written
        // above.
        this.goodsPriceDTO = in.readParcelable(GoodsPriceDTOBean.class.getClassLoader());
        this.imgUrl = in.readString();
        this.itemId = in.readLong();
        this.itemName = in.readString();
        this.itemType = in.readInt();
        this.shoppingCartId = in.readLong();
        this.status = in.readInt();
        this.sellChannel = in.readInt();
        // Any nonzero byte reads as true, so the 1 written for a selected line comes back as true.
        this.isSelect = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
        this.groupId = in.readLong();
        this.groupJoinedId = in.readLong();
        this.buyType = in.readInt();
        this.minPurchaseAmount = in.readInt();
        this.purchaseMultiple = in.readInt();
    }

    /**
     * ShopCarBean passes this to createTypedArrayList to rebuild its item list.
     */
    public static final Parcelable.Creator<ShoppingCarGoodsBean> CREATOR = new Parcelable.Creator<ShoppingCarGoodsBean>() {
        @Override
        public ShoppingCarGoodsBean createFromParcel(Parcel source) {
            return new ShoppingCarGoodsBean(source);
        }

        @Override
        public ShoppingCarGoodsBean[] newArray(int size) {
            return new ShoppingCarGoodsBean[size];
        }
    };
}
