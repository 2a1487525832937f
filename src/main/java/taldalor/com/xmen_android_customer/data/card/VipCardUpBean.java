/*
 * Describes one vehicle's membership upgrade: brand and plate text, a numeric car id, a string
 * vehicle id, the grade and the upgrade amount. Each value sits behind a getter and setter that
 * pass it straight through.
 */
package taldalor.com.xmen_android_customer.data.card;

public class VipCardUpBean {
    /**
     * carBrandName : 品牌车型
     * carId : 1
     * carNo : 车牌号
     * grade : 会员等级
     * upgradeAmount : 1
     * vehicleId : 唯一标识
     */

    private String carBrandName;
    /**
     * carId (long) and vehicleId (String) are separate identifiers; setting one leaves the other
     * untouched.
     */
    private long carId;
    private String carNo;
    private int grade;
    /**
     * upgradeAmount is an int, so only whole amounts can be held, and an unset amount reads 0.
     */
    private int upgradeAmount;
    private String vehicleId;

    public String getCarBrandName() {
        return carBrandName;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getUpgradeAmount() {
        return upgradeAmount;
    }

    public void setUpgradeAmount(int upgradeAmount) {
        this.upgradeAmount = upgradeAmount;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
