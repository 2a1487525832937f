/*
 * One page of day groups with a next-page flag; the list is null and the flag false when never
 * filled.
 */
package taldalor.com.xmen_android_customer.data.mine.wallet;

import java.util.List;

/**
 * One page of wallet records.
 */
public class WalletRecordPageInfoBean {
    private List<WalletRecordListBean> list;
    private boolean hasNextPage;

    public List<WalletRecordListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
