/*
 * Groups the cart lines of one supplier: supplier id and name, its ShoppingCarGoodsBean list, a
 * remark and a local select-all flag. It is Parcelable, and writeToParcel and the Parcel
 * constructor must treat the five values in the same order: supplierId, supplierName, item list,
 * isSelect, remark.
 */
package taldalor.com.xmen_android_customer.data.mall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @用途:购物车
 */

public class ShopCarBean implements Parcelable {

    private long supplierId;
    private String supplierName;
    private List<ShoppingCarGoodsBean> shoppingCartItemList;
    //本地属性，全选选择时使用
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public List<ShoppingCarGoodsBean> getShoppingCartItemList() {
        return shoppingCartItemList;
    }

    public void setShoppingCartItemList(List<ShoppingCarGoodsBean> shoppingCartItemList) {
        this.shoppingCartItemList = shoppingCartItemList;
    }

    /**
     * Declared after the methods but parceled last, after isSelect.
     */
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.supplierId);
        dest.writeString(this.supplierName);
        // writeTypedList calls writeToParcel on each ShoppingCarGoodsBean. A null list is written
        // as a count of -1 and is read back as null, not as an empty list.
        dest.writeTypedList(this.shoppingCartItemList);
        // The local isSelect flag is parceled too, as byte 1 or 0, so a selection survives the
        // round trip.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark);
    }

    public ShopCarBean() {
    }

    protected ShopCarBean(Parcel in) {
        this.supplierId = in.readLong();
        this.supplierName = in.readString();
        // Needs ShoppingCarGoodsBean.CREATOR to build each element, in the order the elements were
        // written.
        this.shoppingCartItemList = in.createTypedArrayList(ShoppingCarGoodsBean.CREATOR);
        this.isSelect = in.readByte() != 0;
        this.remark = in.readString();
    }

    public static final Parcelable.Creator<ShopCarBean> CREATOR = new Parcelable.Creator<ShopCarBean>() {
        @Override
        public ShopCarBean createFromParcel(Parcel source) {
            return new ShopCarBean(source);
        }

        @Override
        public ShopCarBean[] newArray(int size) {
            return new ShopCarBean[size];
        }
    };
}
