/*
 * Plain holder for one activity coupon order's details, grouping the order record, its delivery
 * address, its item list, a banner detail string and the activity info. Every field has a getter
 * and setter, and none is validated or defaulted, so each stays null until set.
 */
package taldalor.com.xmen_android_customer.data.activitything;

import java.util.List;

public class ActivityOrderDetailBean {

    private ActivityCouponOrderBean mallCouponActivityOrder;
    private ActivityorderThingAddressBean mallCouponActivityOrderExpress;
    /**
     * Null until set, not an empty list; callers iterating it need a null check.
     */
    private List<ActivityItems> mallCouponActivityOrderItemList;
    /**
     * Kept as a raw string; nothing here parses or formats it.
     */
    private String bannerDetail;
    private ActivityInfoBean mallCouponActivity;

    public ActivityCouponOrderBean getMallCouponActivityOrder() {
        return mallCouponActivityOrder;
    }

    public void setMallCouponActivityOrder(ActivityCouponOrderBean mallCouponActivityOrder) {
        this.mallCouponActivityOrder = mallCouponActivityOrder;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean's contents.
     */
    public List<ActivityItems> getMallCouponActivityOrderItemList() {
        return mallCouponActivityOrderItemList;
    }

    public void setMallCouponActivityOrderItemList(List<ActivityItems> mallCouponActivityOrderItemList) {
        this.mallCouponActivityOrderItemList = mallCouponActivityOrderItemList;
    }

    public ActivityorderThingAddressBean getMallCouponActivityOrderExpress() {
        return mallCouponActivityOrderExpress;
    }

    public void setMallCouponActivityOrderExpress(ActivityorderThingAddressBean mallCouponActivityOrderExpress) {
        this.mallCouponActivityOrderExpress = mallCouponActivityOrderExpress;
    }

    public String getBannerDetail() {
        return bannerDetail;
    }

    public void setBannerDetail(String bannerDetail) {
        this.bannerDetail = bannerDetail;
    }

    public ActivityInfoBean getMallCouponActivity() {
        return mallCouponActivity;
    }

    public void setMallCouponActivity(ActivityInfoBean mallCouponActivity) {
        this.mallCouponActivity = mallCouponActivity;
    }
}
