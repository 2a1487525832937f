/*
 * Represents one store entry with an address, name, opening times, distance, coordinates, url and
 * several integer codes, and fills two roles. As a ClusterItem it supplies a LatLng position for
 * map clustering, and as a Parcelable it can be written to and rebuilt from an Android Parcel. The
 * position comes only from mLatLng, which is set separately from the latitude and longitude
 * doubles, and nothing here derives one from the other. writeToParcel and the Parcel constructor
 * must handle fields in the same order, and CREATOR is what the platform calls to rebuild
 * instances.
 */
package taldalor.com.xmen_android_customer.data.store;

import android.os.Parcel;
import android.os.Parcelable;

import taldalor.com.xmen_android_customer.ui.activity.store.storemappiont.ClusterItem;

import com.amap.api.maps.model.LatLng;

public class StoreListBean implements ClusterItem,Parcelable{

    /**
     * This is the value given to the cluster code. Setting latitude and longitude alone leaves it,
     * and so getPosition(), null until setmLatLng is called.
     */
    private LatLng mLatLng;
    private String address;
    private int cno;
    private double distance;
    private int dno;
    private long id;
    private int isOften;
    private double latitude;
    private double longitude;
    private String name;
    private String openingEndTime;
    private String openingStartTime;
    private int pno;
    private String url;

    /**
     * The public no-arg constructor leaves every field at its default of null, 0 or 0.0. The
     * protected Parcel constructor is the only other way to create an instance.
     */
    public StoreListBean(){
        super();
    }
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCno() {
        return cno;
    }

    public void setCno(int cno) {
        this.cno = cno;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getDno() {
        return dno;
    }

    public void setDno(int dno) {
        this.dno = dno;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsOften() {
        return isOften;
    }

    public void setIsOften(int isOften) {
        this.isOften = isOften;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpeningEndTime() {
        return openingEndTime;
    }

    public void setOpeningEndTime(String openingEndTime) {
        this.openingEndTime = openingEndTime;
    }

    public String getOpeningStartTime() {
        return openingStartTime;
    }

    public void setOpeningStartTime(String openingStartTime) {
        this.openingStartTime = openingStartTime;
    }

    public int getPno() {
        return pno;
    }

    public void setPno(int pno) {
        this.pno = pno;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored mLatLng as-is, the same value getmLatLng() returns, so clustering sees
     * null until setmLatLng is called.
     */
    @Override
    public LatLng getPosition() {
        return mLatLng;
    }
    public LatLng getmLatLng() {
        return mLatLng;
    }

    public void setmLatLng(LatLng mLatLng) {
        this.mLatLng = mLatLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeInt(this.cno);
        dest.writeDouble(this.distance);
        dest.writeInt(this.dno);
        dest.writeLong(this.id);
        dest.writeInt(this.isOften);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.name);
        dest.writeString(this.openingEndTime);
        dest.writeString(this.openingStartTime);
        dest.writeInt(this.pno);
        dest.writeString(this.url);
        // LatLng is written as a nested Parcelable with the same flags. A null mLatLng is written
        // as a null marker and reads back as null.
        dest.writeParcelable(this.mLatLng, flags);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. For
     * example, cno is read second with readInt because it was written second with writeInt, and id
     * is read fifth with readLong to match writeLong.
     */
    protected StoreListBean(Parcel in) {
        this.address = in.readString();
        this.cno = in.readInt();
        this.distance = in.readDouble();
        this.dno = in.readInt();
        this.id = in.readLong();
        this.isOften = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.name = in.readString();
        this.openingEndTime = in.readString();
        this.openingStartTime = in.readString();
        this.pno = in.readInt();
        this.url = in.readString();
        // The LatLng class loader is passed so that readParcelable can locate LatLng's creator
        // when it unpacks the nested object.
        this.mLatLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    /**
     * The platform uses this to create instances from a Parcel and to allocate typed arrays, and
     * createFromParcel hands off to the protected constructor.
     */
    public static final Parcelable.Creator<StoreListBean> CREATOR = new Parcelable.Creator<StoreListBean>() {
        @Override
        public StoreListBean createFromParcel(Parcel source) {
            return new StoreListBean(source);
        }

        @Override
        public StoreListBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new StoreListBean[size];
        }
    };
}
