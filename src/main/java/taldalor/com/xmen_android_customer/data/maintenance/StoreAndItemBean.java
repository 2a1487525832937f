/*
 * Read-only wash store row: identity, image, business status, opening times, region numbers,
 * address, distance, and its list of wash items.
 */
package taldalor.com.xmen_android_customer.data.maintenance;

import java.util.List;

/**
 * A wash store with its wash items.
 */
public class StoreAndItemBean {
    private long storeId;
    private String name;
    private String img;
    private int businessStatus;
    /**
     * The opening times are strings that are neither parsed nor checked here.
     */
    private String openingStartTime;
    private String openingEndTime;
    private int pno;
    private int cno;
    private int dno;
    private String address;
    /**
     * distance is a primitive double, so a store sent without one reads 0.0, which cannot be told
     * apart from a true zero.
     */
    private double distance;
    /**
     * The item list is returned as stored, not copied, and is null if never filled.
     */
    private List<AutoworkProjectDTOListBean> autoworkProjectDTOList;

    public long getStoreId() {
        return storeId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public String getOpeningStartTime() {
        return openingStartTime;
    }

    public String getOpeningEndTime() {
        return openingEndTime;
    }

    public int getPno() {
        return pno;
    }

    public int getCno() {
        return cno;
    }

    public int getDno() {
        return dno;
    }

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }

    public List<AutoworkProjectDTOListBean> getAutoworkProjectDTOList() {
        return autoworkProjectDTOList;
    }
}
