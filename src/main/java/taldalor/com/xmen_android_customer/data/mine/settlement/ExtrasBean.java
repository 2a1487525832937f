/*
 * Carries activity identifiers and an available amount, all as strings, through getters and
 * setters that store and return each value unchanged.
 */
package taldalor.com.xmen_android_customer.data.mine.settlement;

public class ExtrasBean {
    private String activityId;
    private String activityItemId;
    private String activityItemType;
    /**
     * Held as text, so numeric use needs parsing. Double.parseDouble throws NullPointerException
     * if it was never set and NumberFormatException on non-numeric text.
     */
    private String availableAmount;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public String getActivityItemId() {
        return activityItemId;
    }

    public void setActivityItemId(String activityItemId) {
        this.activityItemId = activityItemId;
    }

    public String getActivityItemType() {
        return activityItemType;
    }

    public void setActivityItemType(String activityItemType) {
        this.activityItemType = activityItemType;
    }
}
