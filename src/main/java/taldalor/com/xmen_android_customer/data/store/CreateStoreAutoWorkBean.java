/*
 * Holds the parts of one store autowork creation payload: a StoreBaseBean, a MemberAndCarDTOBean,
 * and two lists of AutoworkListBean, one named goodsList and one named autoworkList. Every
 * accessor reads or writes its field directly, with no checks. Each field is therefore null until
 * its setter runs, and each setter keeps the list reference it is given.
 */
package taldalor.com.xmen_android_customer.data.store;

import taldalor.com.xmen_android_customer.data.mine.card.StoreBaseBean;

import java.util.List;

public class CreateStoreAutoWorkBean {

    private StoreBaseBean storeBaseDTO;
    private MemberAndCarDTOBean memberAndCarDTO;
    /**
     * Goods and autowork entries share the AutoworkListBean type, so only the field they sit in
     * tells them apart.
     */
    private List<AutoworkListBean> goodsList;
    private List<AutoworkListBean> autoworkList;

    public StoreBaseBean getStoreBaseDTO() {
        return storeBaseDTO;
    }

    public void setStoreBaseDTO(StoreBaseBean storeBaseDTO) {
        this.storeBaseDTO = storeBaseDTO;
    }

    public List<AutoworkListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<AutoworkListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public MemberAndCarDTOBean getMemberAndCarDTO() {
        return memberAndCarDTO;
    }

    public void setMemberAndCarDTO(MemberAndCarDTOBean memberAndCarDTO) {
        this.memberAndCarDTO = memberAndCarDTO;
    }

    public List<AutoworkListBean> getAutoworkList() {
        return autoworkList;
    }

    public void setAutoworkList(List<AutoworkListBean> autoworkList) {
        this.autoworkList = autoworkList;
    }

}
