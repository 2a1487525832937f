/*
 * Extends the goods detail data of MallGoodsDetailsBean with group-buying data: the group settings
 * for the day and the list of groups for this goods that are still open.
 */
package taldalor.com.xmen_android_customer.data.mall;

import java.util.List;

public class GroupGoodsDetailsBean extends MallGoodsDetailsBean{
    //当天的拼团信息
    private GroupGoodsInfo mallGoodsGroup;
    //当前商品正在拼团中的团
    private List<OpenGroupItem> mallGoodsGroupJoinedList;



    public GroupGoodsInfo getMallGoodsGroup() {
        return mallGoodsGroup;
    }

    public void setMallGoodsGroup(GroupGoodsInfo mallGoodsGroup) {
        this.mallGoodsGroup = mallGoodsGroup;
    }

    /**
     * Returns null until the setter has run.
     */
    public List<OpenGroupItem> getMallGoodsGroupJoinedList() {
        return mallGoodsGroupJoinedList;
    }

    public void setMallGoodsGroupJoinedList(List<OpenGroupItem> mallGoodsGroupJoinedList) {
        this.mallGoodsGroupJoinedList = mallGoodsGroupJoinedList;
    }


}
