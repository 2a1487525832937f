/*
 * Pairs one MemberCarDTOBean with a list of ResultDtoListBean entries. The getters return the held
 * objects themselves, so edits made through them change this instance.
 */
package taldalor.com.xmen_android_customer.data.maintenance;

import java.util.List;

public class MaintenanceInfoBean {
    private MemberCarDTOBean memberCarDTO;
    private List<ResultDtoListBean> resultDtoList;

    public MemberCarDTOBean getMemberCarDTO() {
        return memberCarDTO;
    }

    public void setMemberCarDTO(MemberCarDTOBean memberCarDTO) {
        this.memberCarDTO = memberCarDTO;
    }

    public List<ResultDtoListBean> getResultDtoList() {
        return resultDtoList;
    }

    public void setResultDtoList(List<ResultDtoListBean> resultDtoList) {
        this.resultDtoList = resultDtoList;
    }
}
