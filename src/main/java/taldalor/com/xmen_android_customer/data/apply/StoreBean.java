/*
 * Read-only store record: identity, contact and licence, a three-level region, a street address,
 * coordinates and opening hours. It has no setters, so its values come only from filling outside
 * the class.
 */
package taldalor.com.xmen_android_customer.data.apply;

/**
 * A store as the store details and the store application return it.
 */
public class StoreBean {
    private long id;
    private String name;
    private String linkman;
    private String tel;
    private String businessLicence;
    /**
     * Each region level is stored twice, as an int (pno, cno, dno) and as a name (pname, cname,
     * dname). Nothing here keeps each pair consistent.
     */
    private int pno;
    private String pname;
    private int cno;
    private String cname;
    private int dno;
    private String dname;
    private String address;
    /**
     * latitude and longitude are primitive doubles, so a store with no position reads 0.0, 0.0
     * rather than null.
     */
    private double latitude;
    private double longitude;
    /**
     * The opening times are plain strings. No parsing or format check happens here.
     */
    private String openingStartTime;
    private String openingEndTime;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getTel() {
        return tel;
    }

    public String getBusinessLicence() {
        return businessLicence;
    }

    public int getPno() {
        return pno;
    }

    public String getPname() {
        return pname;
    }

    public int getCno() {
        return cno;
    }

    public String getCname() {
        return cname;
    }

    public int getDno() {
        return dno;
    }

    public String getDname() {
        return dname;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOpeningStartTime() {
        return openingStartTime;
    }

    public String getOpeningEndTime() {
        return openingEndTime;
    }
}
