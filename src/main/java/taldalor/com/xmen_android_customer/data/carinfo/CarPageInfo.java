/*
 * Wraps a page one level deep: the reply's pageInfo holds the car list and hasNextPage. pageInfo
 * is null if never filled, so callers must check it before reading the list.
 */
package taldalor.com.xmen_android_customer.data.carinfo;

import java.util.List;

/**
 * One page of the member's cars.
 */
public class CarPageInfo {
    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {
        private List<CarBean> list;
        private boolean hasNextPage;

        public List<CarBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }
    }
}
