/*
 * Collects head counts for eleven staff roles, stores them in the ApplyStoreMemberParams received
 * as the "params" extra, and returns that object as the activity result. ButterKnife.bind in
 * onCreate fills the view fields. onViewClicked first checks that every box parses as an int, and
 * only then parses again and writes the counts. Nothing in params changes unless all eleven boxes
 * are valid.
 */
package taldalor.com.xmen_android_customer.ui.activity.apply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.request.ApplyStoreMemberParams;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.ButterKnife;

/**
 * 组织机构
 */
public class StoreOrganizationActivity extends BaseActivity {


    TitleBar mTitleBar;
    EditText mEtManagerNum;
    EditText mEtReceptionistNum;
    EditText mEtCashierNum;
    EditText mEtStoreKeeperNum;
    EditText mEtFinanceNum;
    EditText mEtServiceNum;
    EditText mEtRepairPersonNum;
    EditText mEtAutoBeautyNum;
    EditText mEtCarWasherNum;
    EditText mEtSheetSprayNum;
    EditText mEtOtherNum;
    TextView mTvSubmit;
    /**
     * Supplied by the caller through the "params" extra and written to directly, so onViewClicked
     * needs it to be present.
     */
    private ApplyStoreMemberParams params;


    @Override
    public void initView() {
        params = getIntent().getParcelableExtra("params");

    }


    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                // Runs the adapter's default handling before closing the screen.
                super.clickLeft(v);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_organization;
    }

    @Override
    public void requestData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the package-visible view fields by looking them up in this activity's window,
        // after super.onCreate has returned.
        ButterKnife.bind(this);
    }


    public void onViewClicked() {
        // Every box must hold a whole number; an empty or non-numeric box shows a message and keeps
        // the user on this screen.
        for (EditText et : new EditText[]{mEtManagerNum, mEtReceptionistNum, mEtCashierNum, mEtStoreKeeperNum,
                mEtFinanceNum, mEtServiceNum, mEtRepairPersonNum, mEtAutoBeautyNum, mEtCarWasherNum,
                mEtSheetSprayNum, mEtOtherNum}) {
            // The parsed value is discarded because this loop only validates, so one bad box stops
            // the method before any count is written.
            try {
                // No trimming here: " 3" fails, "-2" and "+2" pass, and "99999999999" exceeds int
                // range and also throws, which shows the toast.
                Integer.parseInt(et.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.showShortToast("请输入各岗位人数");
                return;
            }
        }
        // Parsing again cannot fail now, because the same unchanged texts just passed the check.
        int managerNum = Integer.parseInt(mEtManagerNum.getText().toString());
        int receptionistNum = Integer.parseInt(mEtReceptionistNum.getText().toString());
        int cashierNum = Integer.parseInt(mEtCashierNum.getText().toString());
        int storeKeeperNum = Integer.parseInt(mEtStoreKeeperNum.getText().toString());
        int financeNum = Integer.parseInt(mEtFinanceNum.getText().toString());
        int serviceNum = Integer.parseInt(mEtServiceNum.getText().toString());
        int repairPersonNum = Integer.parseInt(mEtRepairPersonNum.getText().toString());
        int autoBeautyNum = Integer.parseInt(mEtAutoBeautyNum.getText().toString());
        int carWasherNum = Integer.parseInt(mEtCarWasherNum.getText().toString());
        int sheetSprayNum = Integer.parseInt(mEtSheetSprayNum.getText().toString());
        int otherNum = Integer.parseInt(mEtOtherNum.getText().toString());

        params.setShopManagerCount(managerNum);
        params.setReceptionistCount(receptionistNum);
        params.setCashierCount(cashierNum);
        params.setStoreKeeperCount(storeKeeperNum);
        params.setFinanceCount(financeNum);
        params.setServiceCount(serviceNum);
        params.setRepairpersonCount(repairPersonNum);
        params.setAutoBeautyCount(autoBeautyNum);
        params.setCarWasherCount(carWasherNum);
        params.setSheetSprayCount(sheetSprayNum);
        params.setOtherCount(otherNum);

        //返回申请入驻界面
        Intent intent = new Intent(mBaseActivity, ApplyForMemberShipActivity.class);
        intent.putExtra("params", params);
        setResult(RESULT_OK, intent);
        finish();
    }

}
