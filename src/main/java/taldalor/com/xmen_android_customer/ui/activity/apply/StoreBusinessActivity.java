package taldalor.com.xmen_android_customer.ui.activity.apply;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.request.ApplyStoreMemberParams;
import taldalor.com.xmen_android_customer.weight.TitleBar;

/**
 * 经营情况
 */
public class StoreBusinessActivity extends BaseActivity {


    /**
     * Screen for business percentages; it reads the request object passed in under "params" and
     * sends it back through setResult.
     */
    TitleBar mTitleBar;
    EditText mEtMaintenance;
    EditText mEtRepair;
    EditText mEtAutoBeauty;
    EditText mEtSheetSpray;
    EditText mEtCarWasher;
    EditText mEtInsurance;
    EditText mEtGoods;
    EditText mEtOther;
    TextView mTvSubmit;
    private ApplyStoreMemberParams params;


    @Override
    public void initView() {
        // If the "params" extra is missing, params stays null and the setters in onViewClicked
        // fail.
        params = getIntent().getParcelableExtra("params");
    }

    @Override
    public void addClickListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_business;
    }

    @Override
    public void requestData() {

    }


    public void onViewClicked() {
        // Integer.parseInt throws NumberFormatException on an empty or non-numeric field, so every
        // box must hold a whole number; "12" becomes 12.0 when widened to double.
        double maintenance = Integer.parseInt(mEtMaintenance.getText().toString());
        double repair = Integer.parseInt(mEtRepair.getText().toString());
        double autoBeauty = Integer.parseInt(mEtAutoBeauty.getText().toString());
        double sheetSpray = Integer.parseInt(mEtSheetSpray.getText().toString());
        double carWasher = Integer.parseInt(mEtCarWasher.getText().toString());
        double insurance = Integer.parseInt(mEtInsurance.getText().toString());
        double goods = Integer.parseInt(mEtGoods.getText().toString());
        // other stays an int while the rest are widened to double before their setters.
        int other = Integer.parseInt(mEtOther.getText().toString());

        params.setMaintenancePercent(maintenance);
        params.setRepairPercent(repair);
        params.setAutoBeautyPercent(autoBeauty);
        params.setSheetSprayPercent(sheetSpray);
        params.setCarWasherPercent(carWasher);
        params.setInsurancePercent(insurance);
        params.setGoodsPercent(goods);
        params.setOtherPercent(other);

        //处理完成 回到上个页面提交
        Intent intent = new Intent(mBaseActivity,ApplyForMemberShipActivity.class);
        // The updated params is returned through setResult; the caller reads it from the result
        // intent, and the target class in this intent does not launch anything.
        intent.putExtra("params",params);
        setResult(RESULT_OK,intent);
        finish();

    }
}
