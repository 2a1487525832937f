/*
 * Collects eight decimal percentages, writes them into the ApplyStoreMemberParams it was started
 * with, and hands that object back as its result. The params arrive as the "params" parcelable
 * extra in initView, and the submit tap from its view binding runs onViewClicked.
 */
package taldalor.com.xmen_android_customer.ui.activity.apply;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.request.ApplyStoreMemberParams;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

/**
 * 经营情况
 */
public class StoreBusinessActivity extends BaseActivity {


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
        // The caller must pass the "params" extra, because onViewClicked writes straight into this
        // object.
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
        // Every box must hold a number, decimals allowed; an empty or non-numeric field shows a
        // message and keeps the user on this screen.
        double maintenance, repair, autoBeauty, sheetSpray, carWasher, insurance, goods, other;
        // All values are parsed before any setter runs, so one bad box leaves params unchanged. No
        // range or total is checked: "12.5" gives 12.5, and "150" or "-5" are kept as typed.
        try {
            maintenance = parsePercent(mEtMaintenance);
            repair = parsePercent(mEtRepair);
            autoBeauty = parsePercent(mEtAutoBeauty);
            sheetSpray = parsePercent(mEtSheetSpray);
            carWasher = parsePercent(mEtCarWasher);
            insurance = parsePercent(mEtInsurance);
            goods = parsePercent(mEtGoods);
            other = parsePercent(mEtOther);
        } catch (NumberFormatException e) {
            ToastUtils.showShortToast("请输入正确的百分比");
            return;
        }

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
        intent.putExtra("params",params);
        setResult(RESULT_OK,intent);
        finish();

    }

    private static double parsePercent(EditText editText) {
        // Trims spaces first; "" or "30%" throws NumberFormatException, which onViewClicked turns
        // into a toast.
        return Double.parseDouble(editText.getText().toString().trim());
    }
}
