// Stand-in for AMap location (no device here to locate): it reports the location the run sets with setTestLocation, or an error result (errorCode != 0) when none is set.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Delivers results on the main thread after startLocation, once or every 2 s as the option
 * says, until stopLocation.
 */
public class AMapLocationClient {

    private static boolean sHasTestLocation;
    private static double sLatitude;
    private static double sLongitude;
    private static String sCity;

    private static final long INTERVAL = 2000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;

    private final Runnable mDeliver = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            if (mOption.isOnceLocation()) {
                mStarted = false;
            } else {
                mHandler.postDelayed(this, INTERVAL);
            }
            if (mListener != null) {
                mListener.onLocationChanged(currentLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /**
     * The position this run reports from now on.
     */
    public static synchronized void setTestLocation(double latitude, double longitude, String city) {
        sHasTestLocation = true;
        sLatitude = latitude;
        sLongitude = longitude;
        sCity = city;
    }

    /**
     * Back to no position: results report an error.
     */
    public static synchronized void clearTestLocation() {
        sHasTestLocation = false;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mDeliver);
        mStarted = true;
        mHandler.post(mDeliver);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mDeliver);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        synchronized (AMapLocationClient.class) {
            if (!sHasTestLocation) {
                location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                location.setErrorInfo("no location available");
                return location;
            }
            location.setLatitude(sLatitude);
            location.setLongitude(sLongitude);
            location.setCity(sCity);
        }
        location.setLocationType(AMapLocation.LOCATION_TYPE_FIX_CACHE);
        return location;
    }
}
