/*
 * A home page data entry that is built with a type handed unchanged to BaseHomeDate and holds a
 * list of HomeAdvertisingBeanItem; the list stays null until setmHomeActivityItemBeans is called.
 */
package taldalor.com.xmen_android_customer.data.mall;

import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;
import taldalor.com.xmen_android_customer.data.home.HomeAdvertisingBeanItem;

import java.util.List;

public class HomeAdvertisingBean extends BaseHomeDate {
    private List<HomeAdvertisingBeanItem> mHomeActivityItemBeans;

    public HomeAdvertisingBean(int type) {
        super(type);
    }

    public List<HomeAdvertisingBeanItem> getmHomeActivityItemBeans() {
        return mHomeActivityItemBeans;
    }

    public void setmHomeActivityItemBeans(List<HomeAdvertisingBeanItem> mHomeActivityItemBeans) {
        this.mHomeActivityItemBeans = mHomeActivityItemBeans;
    }

}
