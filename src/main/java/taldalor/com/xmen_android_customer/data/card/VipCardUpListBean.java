/*
 * Bundles the recommender reward flag and amount with the list of per-vehicle upgrade entries.
 */
package taldalor.com.xmen_android_customer.data.card;

import java.util.List;

/**
 * 升级奖励的推荐人奖励
 */
public class VipCardUpListBean {
    // 是否推荐会员获得奖金  1为是 0为否
    private int recommendAvailable;
    // 推荐会员获得奖金
    private int recommendAmount;
    // 车辆升级奖励数据集合
    private List<VipCardUpBean> list;

    public int getRecommendAvailable() {
        return recommendAvailable;
    }

    public void setRecommendAvailable(int recommendAvailable) {
        this.recommendAvailable = recommendAvailable;
    }

    public int getRecommendAmount() {
        return recommendAmount;
    }

    /**
     * Stored whatever recommendAvailable holds; nothing here sets it to zero when the flag is 0.
     */
    public void setRecommendAmount(int recommendAmount) {
        this.recommendAmount = recommendAmount;
    }

    /**
     * Returns the stored list object itself, or null if setList was never called.
     */
    public List<VipCardUpBean> getList() {
        return list;
    }

    public void setList(List<VipCardUpBean> list) {
        this.list = list;
    }
}
