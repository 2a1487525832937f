/*
 * Parcelable holder of one read-only image url. writeToParcel and the Parcel constructor move the
 * same single string, so any added field must be written and read in the same order.
 */
package taldalor.com.xmen_android_customer.data.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class MallGoodsImgBean implements Parcelable {

    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    public MallGoodsImgBean() {
    }

    protected MallGoodsImgBean(Parcel in) {
        this.url = in.readString();
    }

    /**
     * CREATOR is the static field Android uses to rebuild instances from a Parcel.
     */
    public static final Creator<MallGoodsImgBean> CREATOR = new Creator<MallGoodsImgBean>() {
        @Override
        public MallGoodsImgBean createFromParcel(Parcel source) {
            return new MallGoodsImgBean(source);
        }

        @Override
        public MallGoodsImgBean[] newArray(int size) {
            return new MallGoodsImgBean[size];
        }
    };
}
