/*
 * Describes one service entry of the list that MaintenanceInfoBean holds: catalogue fields such as
 * id, names, prices and sort, two lists of GoodsEngineDtoListBean, a selection flag and a price
 * field. The class is a plain holder with no logic. Unlike the plan and detail types it contains,
 * it does not implement Parcelable. The same GoodsEngineDtoListBean type serves both
 * goodsGearDtoList and goodsEngineDtoList, and each list is kept and returned by reference.
 */
package taldalor.com.xmen_android_customer.data.maintenance;

import java.util.List;

public class ResultDtoListBean {

    private List<GoodsEngineDtoListBean> goodsGearDtoList;
    private String appIconUrl;
    private String cateName;
    /**
     * goodsList and onlineBook are typed Object, so callers must check the runtime type before
     * casting, and either one is null when never set.
     */
    private Object goodsList;
    private long id;
    /**
     * minServicePrice and servicePrice are independent doubles. Nothing here computes one from the
     * other or from prices.
     */
    private double minServicePrice;
    private String name;
    private int needQuality;
    private Object onlineBook;
    private String remark;
    private long serviceCateId;
    private double servicePrice;
    private String shortName;
    /**
     * sort is stored as given. The class does no ordering itself and only keeps the value for
     * callers that order entries.
     */
    private int sort;
    private boolean isSelect;//自定义是否选中的属性
    private double prices;//自定义当前项的价格属性
    /**
     * Holds at most one DetailDtoListBean, separate from the detail lists inside the two plan
     * lists. Setting it does not add it to any plan.
     */
    private DetailDtoListBean detailDtoListBean;
    /**
     * workHour is a double, so fractional values such as 1.5 are kept.
     */
    private double workHour;
    private List<GoodsEngineDtoListBean> goodsEngineDtoList;

    public double getPrices() {
        return prices;
    }

    public void setPrices(double prices) {
        this.prices = prices;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public DetailDtoListBean getDetailDtoListBean() {
        return detailDtoListBean;
    }

    public void setDetailDtoListBean(DetailDtoListBean detailDtoListBean) {
        this.detailDtoListBean = detailDtoListBean;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public Object getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(Object goodsList) {
        this.goodsList = goodsList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getMinServicePrice() {
        return minServicePrice;
    }

    public void setMinServicePrice(double minServicePrice) {
        this.minServicePrice = minServicePrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNeedQuality() {
        return needQuality;
    }

    public void setNeedQuality(int needQuality) {
        this.needQuality = needQuality;
    }

    public Object getOnlineBook() {
        return onlineBook;
    }

    public void setOnlineBook(Object onlineBook) {
        this.onlineBook = onlineBook;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getServiceCateId() {
        return serviceCateId;
    }

    public void setServiceCateId(long serviceCateId) {
        this.serviceCateId = serviceCateId;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public double getWorkHour() {
        return workHour;
    }

    public void setWorkHour(double workHour) {
        this.workHour = workHour;
    }

    public List<GoodsEngineDtoListBean> getGoodsEngineDtoList() {
        return goodsEngineDtoList;
    }

    public void setGoodsEngineDtoList(List<GoodsEngineDtoListBean> goodsEngineDtoList) {
        this.goodsEngineDtoList = goodsEngineDtoList;
    }
    /**
     * Returns the live list, so adding or removing plans through it changes this entry.
     */
    public List<GoodsEngineDtoListBean> getGoodsGearDtoList() {
        return goodsGearDtoList;
    }

    public void setGoodsGearDtoList(List<GoodsEngineDtoListBean> goodsGearDtoList) {
        this.goodsGearDtoList = goodsGearDtoList;
    }
}
