/*
 * One page of month groups with a next-page flag, both read-only, and null and false when unset.
 */
package taldalor.com.xmen_android_customer.data.mine.wallet;

import java.util.List;

/**
 * One page of withdrawals.
 */
public class WithdrawPageInfoBean {
    private List<WithdrawListBean> list;
    private boolean hasNextPage;

    public List<WithdrawListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
