/*
 * One page of CardFeeHistoryBean records plus a hasNextPage flag, which is false unless set.
 */
package taldalor.com.xmen_android_customer.data.vipcard;

import java.util.List;

public class CardFeePageInfo {

    private List<CardFeeHistoryBean> list;
    private boolean hasNextPage;

    public List<CardFeeHistoryBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
