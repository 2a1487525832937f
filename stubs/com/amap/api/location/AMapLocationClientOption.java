// Stand-in for AMap location (no device here to locate): how the client locates.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving,
        Device_Sensors,
        Hight_Accuracy
    }

    private boolean mOnceLocation;
    private long mInterval = 2000;
    private boolean mNeedAddress = true;

    /**
     * With no device here every mode reports the same set position.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public boolean isOnceLocation() {
        return mOnceLocation;
    }

    /**
     * True: one result per startLocation; false: a result every interval until stopLocation.
     */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        mOnceLocation = onceLocation;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    public AMapLocationClientOption setInterval(long interval) {
        mInterval = interval;
        return this;
    }

    public boolean isNeedAddress() {
        return mNeedAddress;
    }

    /**
     * False leaves the city out of the results.
     */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
        return this;
    }
}
