/*
 * Wraps a list of StoreWashBeautyBean entries in autoworks. The setter stores the given reference,
 * and the getter returns it unchanged, or null until set.
 */
package taldalor.com.xmen_android_customer.data.store;

import java.util.List;

public class StoreWashBeautyListBean {

    private List<StoreWashBeautyBean> autoworks;

    public List<StoreWashBeautyBean> getAutoworks() {
        return autoworks;
    }

    public void setAutoworks(List<StoreWashBeautyBean> autoworks) {
        this.autoworks = autoworks;
    }

}
