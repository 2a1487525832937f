/*
 * Holds one GeneralGoodsPageInfoBean in pageInfo, a plain holder with a getter and setter and no
 * other logic.
 */
package taldalor.com.xmen_android_customer.data.mall;

public class GeneralGoodsBean {
    private GeneralGoodsPageInfoBean pageInfo;

    public GeneralGoodsPageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(GeneralGoodsPageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }
}
