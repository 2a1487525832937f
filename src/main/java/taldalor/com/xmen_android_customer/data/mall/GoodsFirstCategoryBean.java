/*
 * First-level category holding its second-level children and its own settable seclect flag. That
 * flag and each child's select flag are independent, so setting one clears none of the others.
 */
package taldalor.com.xmen_android_customer.data.mall;

import java.util.List;

public class GoodsFirstCategoryBean {

    private String name;
    private List<GoodsCategorySecondBean> children;
    private boolean seclect;

    public String getName() {
        return name;
    }

    public List<GoodsCategorySecondBean> getChildren() {
        return children;
    }

    public boolean isSeclect() {
        return seclect;
    }

    public void setSeclect(boolean seclect) {
        this.seclect = seclect;
    }
}
