// Stand-in for AMap location (no device here to locate): a location result, as AMapLocationClient reports it.
package com.amap.api.location;

import android.location.Location;

/**
 * A location fix (errorCode 0) or a failed attempt (errorCode != 0, with errorInfo).
 */
public class AMapLocation extends Location {

    /** No location could be had. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    /** The source of a fix reported here: a position set by the run. */
    public static final int LOCATION_TYPE_FIX_CACHE = 4;

    private int mErrorCode;
    private String mErrorInfo = "success";
    private int mLocationType;
    private String mCountry = "";
    private String mProvince = "";
    private String mCity = "";
    private String mAddress = "";
    private String mAoiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        mErrorInfo = errorInfo;
    }

    public int getLocationType() {
        return mLocationType;
    }

    public void setLocationType(int locationType) {
        mLocationType = locationType;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getAoiName() {
        return mAoiName;
    }
}
