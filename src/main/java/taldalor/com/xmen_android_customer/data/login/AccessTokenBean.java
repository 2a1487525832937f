/*
 * Parcelable wrapper of one long, memberWechatId, so the object can be passed between Android
 * components. writeToParcel writes the long and the Parcel constructor reads it back. If a field
 * is added, both must write and read it in the same order and with the same type.
 */
package taldalor.com.xmen_android_customer.data.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WeChat access token of a member, as the backend returns it.
 */
public class AccessTokenBean implements Parcelable {
    //后台的微信账号ID，绑定手机号时使用
    private long memberWechatId;

    public long getMemberWechatId() {
        return memberWechatId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.memberWechatId);
    }

    public AccessTokenBean() {
    }

    protected AccessTokenBean(Parcel in) {
        this.memberWechatId = in.readLong();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild the object from a Parcel. newArray
     * only sizes an empty array.
     */
    public static final Creator<AccessTokenBean> CREATOR = new Creator<AccessTokenBean>() {
        @Override
        public AccessTokenBean createFromParcel(Parcel source) {
            return new AccessTokenBean(source);
        }

        @Override
        public AccessTokenBean[] newArray(int size) {
            return new AccessTokenBean[size];
        }
    };
}
