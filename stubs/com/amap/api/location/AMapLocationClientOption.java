// Stand-in for AMap location (no device here to locate): how the client locates.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private boolean mOnceLocation;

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
     * True: one result per startLocation; false: a result every 2 s until stopLocation.
     */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        mOnceLocation = onceLocation;
        return this;
    }
}
