/*
 * Gives the tab layout library's CustomTabEntity a title that is fixed at construction.
 */
package taldalor.com.xmen_android_customer.view.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 只有标题的tab
 */
public class CustomTab implements CustomTabEntity {

    private String mTitle;

    public CustomTab(String title) {
        mTitle = title;
    }

    @Override
    public String getTabTitle() {
        return mTitle;
    }
}
