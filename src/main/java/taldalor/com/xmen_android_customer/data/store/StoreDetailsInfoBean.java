/*
 * Wraps one StoreDetailBean in storeDetailDTO, one level above the store detail record itself.
 */
package taldalor.com.xmen_android_customer.data.store;

public class StoreDetailsInfoBean {

    private StoreDetailBean storeDetailDTO;

    public StoreDetailBean getStoreDetailDTO() {
        return storeDetailDTO;
    }

    public void setStoreDetailDTO(StoreDetailBean storeDetailDTO) {
        this.storeDetailDTO = storeDetailDTO;
    }

}
