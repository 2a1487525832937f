/*
 * Parcelable holder of one image url, so the object can travel in an Intent or a Bundle. The url
 * is written with writeString and read with readString, and both of these carry null as well as
 * text.
 */
package taldalor.com.xmen_android_customer.data.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of a maintenance goods line.
 */
public class MaintenanceImageBean implements Parcelable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    public MaintenanceImageBean() {
    }

    /**
     * This constructor must read fields in exactly the order writeToParcel writes them. A new
     * field needs a matching line in both places, or every later value is read wrongly.
     */
    protected MaintenanceImageBean(Parcel in) {
        this.url = in.readString();
    }

    public static final Creator<MaintenanceImageBean> CREATOR = new Creator<MaintenanceImageBean>() {
        @Override
        public MaintenanceImageBean createFromParcel(Parcel source) {
            return new MaintenanceImageBean(source);
        }

        @Override
        public MaintenanceImageBean[] newArray(int size) {
            return new MaintenanceImageBean[size];
        }
    };
}
