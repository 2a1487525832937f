/*
 * Goods detail data with plain getters and setters: price figures, goods info, listing status and
 * image list. GroupGoodsDetailsBean extends it with group-buying fields.
 */
package taldalor.com.xmen_android_customer.data.mall;

import java.util.List;

/**
 * @用途:商品详情
 */

public class MallGoodsDetailsBean {

    private GoodsPriceDTOBean goodsPriceDTO;
    private MallGoodsInfoBean mallGoods;
    /**
     * An unset status reads as 0, which is neither of the two values in the comment.
     */
    private int status;//下架(20)上架(10)
    private List<MallGoodsImgBean> mallGoodsImgList;

    public GoodsPriceDTOBean getGoodsPriceDTO() {
        return goodsPriceDTO;
    }

    public void setGoodsPriceDTO(GoodsPriceDTOBean goodsPriceDTO) {
        this.goodsPriceDTO = goodsPriceDTO;
    }

    public MallGoodsInfoBean getMallGoods() {
        return mallGoods;
    }

    public void setMallGoods(MallGoodsInfoBean mallGoods) {
        this.mallGoods = mallGoods;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MallGoodsImgBean> getMallGoodsImgList() {
        return mallGoodsImgList;
    }

    public void setMallGoodsImgList(List<MallGoodsImgBean> mallGoodsImgList) {
        this.mallGoodsImgList = mallGoodsImgList;
    }
}
