/*
 * One page of settlement entries and a next-page flag, both read-only; the list is null if never
 * filled.
 */
package taldalor.com.xmen_android_customer.data.mine.settlement;

import java.util.List;

/**
 * One page of settlement orders.
 */
public class SettlementOrderPageInfo {
    private List<SettlementOrder> list;
    private boolean hasNextPage;

    public List<SettlementOrder> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
