/*
 * A BaseHomeDate subclass that hands itemType to the superclass constructor and adds a
 * homeRecommend list of HomeAdvertisingBeanItem, which is null until setHomeRecommend stores a
 * reference.
 */
package taldalor.com.xmen_android_customer.data.home;

import java.util.List;

public class RecyclerRecommenBean extends BaseHomeDate {

    private List<HomeAdvertisingBeanItem> homeRecommend;

    public RecyclerRecommenBean(int itemType) {
        super(itemType);
    }

    public List<HomeAdvertisingBeanItem> getHomeRecommend() {
        return homeRecommend;
    }

    public void setHomeRecommend(List<HomeAdvertisingBeanItem> homeRecommend) {
        this.homeRecommend = homeRecommend;
    }
}
