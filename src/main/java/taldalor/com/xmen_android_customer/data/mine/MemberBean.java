/*
 * Member record whose fields are mostly settable, so a screen can change them in place. id,
 * wxHeadImg and recommendCode have getters only and keep whatever was filled from outside.
 */
package taldalor.com.xmen_android_customer.data.mine;

/**
 * The member as the personal-info and mine pages show it.
 */
public class MemberBean {
    private long id;
    private String name;
    private String mobile;
    /**
     * sex is a boxed Integer, so it can be null when unset. Unboxing that null into an int throws
     * NullPointerException.
     */
    private Integer sex;
    /**
     * birthday is a primitive long and reads 0 when absent, which cannot be told apart from a true
     * zero.
     */
    private long birthday;
    private String drivingLicenseNo;
    private String workingCompany;
    /**
     * The region is kept as three number-and-name pairs, and each setter updates only its own
     * half. To keep the pairs matching, an edit must set pno with pname, cno with cname and dno
     * with dname.
     */
    private int pno;
    private String pname;
    private int cno;
    private String cname;
    private int dno;
    private String dname;
    private String address;
    private String wxHeadImg;
    private String recommendCode;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getDrivingLicenseNo() {
        return drivingLicenseNo;
    }

    public void setDrivingLicenseNo(String drivingLicenseNo) {
        this.drivingLicenseNo = drivingLicenseNo;
    }

    public String getWorkingCompany() {
        return workingCompany;
    }

    public void setWorkingCompany(String workingCompany) {
        this.workingCompany = workingCompany;
    }

    public int getPno() {
        return pno;
    }

    public void setPno(int pno) {
        this.pno = pno;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public int getCno() {
        return cno;
    }

    public void setCno(int cno) {
        this.cno = cno;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getDno() {
        return dno;
    }

    public void setDno(int dno) {
        this.dno = dno;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWxHeadImg() {
        return wxHeadImg;
    }

    public String getRecommendCode() {
        return recommendCode;
    }
}
