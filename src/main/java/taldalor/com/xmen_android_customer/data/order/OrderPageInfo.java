/*
 * One page of order entries with a next-page flag; the list is null and the flag false until
 * filled.
 */
package taldalor.com.xmen_android_customer.data.order;

import java.util.List;

public class OrderPageInfo {

    private List<OrderListBean> list;
    private boolean hasNextPage;

    public List<OrderListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
