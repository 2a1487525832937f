/*
 * Bundles five separate lists of HomeAdvertisingBeanItem, each with its own getter and setter. The
 * lists share an element type but nothing links them: setting one leaves the other four as they
 * were, and each stays null until its setter runs.
 */
package taldalor.com.xmen_android_customer.data.home;

import java.util.List;

public class HomeAllAdvertisingBean {

    /**
     * Each setter stores the list reference it receives without copying, so a caller that later
     * adds to that list changes what the matching getter returns.
     */
    private List<HomeAdvertisingBeanItem> homeBanner;
    private List<HomeAdvertisingBeanItem> homeAd;
    private List<HomeAdvertisingBeanItem> memberSelect;
    private List<HomeAdvertisingBeanItem> groupBanner;
    private List<HomeAdvertisingBeanItem> activity;

    public List<HomeAdvertisingBeanItem> getHomeBanner() {
        return homeBanner;
    }

    public void setHomeBanner(List<HomeAdvertisingBeanItem> homeBanner) {
        this.homeBanner = homeBanner;
    }

    public List<HomeAdvertisingBeanItem> getHomeAd() {
        return homeAd;
    }

    public void setHomeAd(List<HomeAdvertisingBeanItem> homeAd) {
        this.homeAd = homeAd;
    }

    public List<HomeAdvertisingBeanItem> getMemberSelect() {
        return memberSelect;
    }

    public void setMemberSelect(List<HomeAdvertisingBeanItem> memberSelect) {
        this.memberSelect = memberSelect;
    }

    public List<HomeAdvertisingBeanItem> getGroupBanner() {
        return groupBanner;
    }

    public void setGroupBanner(List<HomeAdvertisingBeanItem> groupBanner) {
        this.groupBanner = groupBanner;
    }

    public List<HomeAdvertisingBeanItem> getActivity() {
        return activity;
    }

    public void setActivity(List<HomeAdvertisingBeanItem> activity) {
        this.activity = activity;
    }

}
