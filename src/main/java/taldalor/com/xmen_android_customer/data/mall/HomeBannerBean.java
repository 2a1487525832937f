/*
 * Has the same shape as HomeAdvertisingBean: a BaseHomeDate built from a type, holding a list of
 * HomeAdvertisingBeanItem that is null until its setter runs.
 */
package taldalor.com.xmen_android_customer.data.mall;

import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;
import taldalor.com.xmen_android_customer.data.home.HomeAdvertisingBeanItem;

import java.util.List;

public class HomeBannerBean extends BaseHomeDate {
    private List<HomeAdvertisingBeanItem> mHomeActivityItemBeans;

    public HomeBannerBean(int type) {
        super(type);
    }

    public List<HomeAdvertisingBeanItem> getmHomeActivityItemBeans() {
        return mHomeActivityItemBeans;
    }

    public void setmHomeActivityItemBeans(List<HomeAdvertisingBeanItem> mHomeActivityItemBeans) {
        this.mHomeActivityItemBeans = mHomeActivityItemBeans;
    }


}
