/*
 * Pairs a StoreCouponActivityBean with a StoreBaseBean in one holder. Both fields are plain
 * references with no validation, so each stays null until its setter is called.
 */
package taldalor.com.xmen_android_customer.data.store;

import taldalor.com.xmen_android_customer.data.mine.card.StoreBaseBean;

public class StoreActivityDetailsBean {

    private StoreCouponActivityBean couponActivityDto;
    private StoreBaseBean storeBaseDTO;

    public StoreCouponActivityBean getCouponActivityDto() {
        return couponActivityDto;
    }

    public void setCouponActivityDto(StoreCouponActivityBean couponActivityDto) {
        this.couponActivityDto = couponActivityDto;
    }

    public StoreBaseBean getStoreBaseDTO() {
        return storeBaseDTO;
    }

    public void setStoreBaseDTO(StoreBaseBean storeBaseDTO) {
        this.storeBaseDTO = storeBaseDTO;
    }

}
