/*
 * Holds the details of one member's card on a car: card and template ids, the template name, the
 * car number and brand, an end time, a modify count, and lists of fee rules and privileges, all
 * through plain accessors.
 */
package taldalor.com.xmen_android_customer.data.vipcard;

import java.util.List;

public class VipContentBean {

    /**
     * endTime : 1569330409000
     * memberCarId : 1036
     * cardTemplateId : 1
     * cardTemplateName : 年卡
     * feeRuleList : [{"paidNumber":0,"leftNumber":10000,"rowCount":0,"cardName":"洗车","feeRuleId":54,"useAble":true}]
     */

    private long endTime;
    /**
     * modifyCount defaults to 0; nothing here increments it, and it only holds the value set from
     * outside.
     */
    private int modifyCount;
    private long memberCarId;
    private String carNo;
    private int cardTemplateId;
    private String cardTemplateName;
    /**
     * Both lists are null until set; the setters store the given list and the getters return that
     * same list object, so changes made through a getter's result are seen by this bean.
     */
    private List<FeeRuleListBean> feeRuleList;
    private List<PrivilegeListBean> privilegeList;
    private String carBrandName;
    /**
     * cardId, like memberCarId and endTime, is a primitive long, so an unset value reads 0 rather
     * than null.
     */
    private long cardId;

    public String getCarBrandName() {
        return carBrandName;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public int getModifyCount() {
        return modifyCount;
    }

    public void setModifyCount(int modifyCount) {
        this.modifyCount = modifyCount;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public int getCardTemplateId() {
        return cardTemplateId;
    }

    public void setCardTemplateId(int cardTemplateId) {
        this.cardTemplateId = cardTemplateId;
    }

    public String getCardTemplateName() {
        return cardTemplateName;
    }

    public void setCardTemplateName(String cardTemplateName) {
        this.cardTemplateName = cardTemplateName;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getMemberCarId() {
        return memberCarId;
    }

    public void setMemberCarId(long memberCarId) {
        this.memberCarId = memberCarId;
    }

    public List<FeeRuleListBean> getFeeRuleList() {
        return feeRuleList;
    }

    public void setFeeRuleList(List<FeeRuleListBean> feeRuleList) {
        this.feeRuleList = feeRuleList;
    }

    public List<PrivilegeListBean> getPrivilegeList() {
        return privilegeList;
    }

    public void setPrivilegeList(List<PrivilegeListBean> privilegeList) {
        this.privilegeList = privilegeList;
    }
}
