/*
 * One page of entries plus a next-page flag, both read-only.
 */
package taldalor.com.xmen_android_customer.data.mine.oilInsurance;

import java.util.List;

/**
 * One page of oil and insurance policies.
 */
public class OilInsuranceBean {
    private List<OilInsuranceDetails> list;
    /**
     * False unless set.
     */
    private boolean hasNextPage;

    /**
     * Null if never filled.
     */
    public List<OilInsuranceDetails> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
