/*
 * Holds the detail record of one store: a StoreBean, a StoreBusinessBean, a list of
 * StoreResourceListBean, a distance, and URL strings for a business licence, two ID card images
 * and three store images. Each image has its own numbered field rather than a list, so at most two
 * ID card URLs and three store image URLs fit. Every accessor is a direct read or write with no
 * checks.
 */
package taldalor.com.xmen_android_customer.data.store;

import taldalor.com.xmen_android_customer.data.apply.StoreBean;
import taldalor.com.xmen_android_customer.data.apply.StoreBusinessBean;
import taldalor.com.xmen_android_customer.data.apply.StoreResourceListBean;

import java.util.List;

public class StoreDetailBean {

    private String businessLicenceUrl;
    /**
     * This is a primitive double, so a distance that was never set reads 0.0 and cannot be told
     * apart from a real distance of zero.
     */
    private double distance;
    /**
     * There are two fixed ID card slots, numbered 1 and 2, and an unused slot stays null.
     */
    private String idCardUrl1;
    private String idCardUrl2;
    private StoreBean store;
    private StoreBusinessBean storeBusiness;
    /**
     * There are three fixed store image slots, numbered 1 to 3, so a fourth image has nowhere to
     * go, and any slot not filled stays null.
     */
    private String storeImgUrl1;
    private String storeImgUrl2;
    private String storeImgUrl3;
    /**
     * Unlike the fixed image slots, resources form a list of any length, which is null until set.
     */
    private List<StoreResourceListBean> storeResourceList;

    public String getBusinessLicenceUrl() {
        return businessLicenceUrl;
    }

    public void setBusinessLicenceUrl(String businessLicenceUrl) {
        this.businessLicenceUrl = businessLicenceUrl;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getIdCardUrl1() {
        return idCardUrl1;
    }

    public void setIdCardUrl1(String idCardUrl1) {
        this.idCardUrl1 = idCardUrl1;
    }

    public String getIdCardUrl2() {
        return idCardUrl2;
    }

    public void setIdCardUrl2(String idCardUrl2) {
        this.idCardUrl2 = idCardUrl2;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public StoreBusinessBean getStoreBusiness() {
        return storeBusiness;
    }

    public void setStoreBusiness(StoreBusinessBean storeBusiness) {
        this.storeBusiness = storeBusiness;
    }

    public String getStoreImgUrl1() {
        return storeImgUrl1;
    }

    public void setStoreImgUrl1(String storeImgUrl1) {
        this.storeImgUrl1 = storeImgUrl1;
    }

    public String getStoreImgUrl2() {
        return storeImgUrl2;
    }

    public void setStoreImgUrl2(String storeImgUrl2) {
        this.storeImgUrl2 = storeImgUrl2;
    }

    public String getStoreImgUrl3() {
        return storeImgUrl3;
    }

    public void setStoreImgUrl3(String storeImgUrl3) {
        this.storeImgUrl3 = storeImgUrl3;
    }

    public List<StoreResourceListBean> getStoreResourceList() {
        return storeResourceList;
    }

    public void setStoreResourceList(List<StoreResourceListBean> storeResourceList) {
        this.storeResourceList = storeResourceList;
    }
}
