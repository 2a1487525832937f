/*
 * Lets the user pick a province, city and district through AddressPickTask and type a street line.
 * Both are written into the AddressData that arrived in the intent, and the same object is
 * returned. The picker callback and save mutate that one object, and the title bar's right button
 * triggers save, which validates before setting RESULT_OK. Leaving with the left button sets no
 * result, so the caller receives RESULT_CANCELED.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mine.address.AddressData;
import taldalor.com.xmen_android_customer.task.AddressPickTask;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

/**
 * Edits the profile's contact address (region and street) that PersonInfoActivity passes in the
 * "address" extra, and hands it back in the result's "address" extra; PersonInfoActivity saves it.
 */
public class CommunicationAddressActivity extends BaseActivity {
    TitleBar mTitleBar;
    TextView mTvArea;
    EditText mEtDetailsAddress;
    private AddressData mAddressData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_communication_address;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mTvArea = findViewById(R.id.tv_area);
        mEtDetailsAddress = findViewById(R.id.et_details_address);
        // The caller must supply the "address" extra; the lines below read it without a null
        // check.
        mAddressData = getIntent().getParcelableExtra("address");
        // The area text is filled only when a province name is present; otherwise the view keeps
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(mAddressData.getPname())) {
            mTvArea.setText(mAddressData.getPname() + " " + mAddressData.getCname() + " " + mAddressData.getDname());
        }
        mEtDetailsAddress.setText(mAddressData.getAddress());
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }

            @Override
            public void clickRight(View view) {
                save();
            }
        });
        mTvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickArea();
            }
        });
    }

    @Override
    public void requestData() {

    }

    private void pickArea() {
        // A new task is created for each tap. It receives the current province, city and district
        // names, and it reports back through the callback below.
        AddressPickTask task = new AddressPickTask(this);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShortToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The ids and names of all three levels are replaced together, so the record never
                // mixes the old and new regions. The label is built from the same three names,
                // separated by spaces.
                mAddressData.setPno(province.getAreaId());
                mAddressData.setCno(city.getAreaId());
                mAddressData.setDno(county.getAreaId());
                mAddressData.setPname(province.getAreaName());
                mAddressData.setCname(city.getAreaName());
                mAddressData.setDname(county.getAreaName());
                mTvArea.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());
            }
        });
        task.execute(mAddressData.getPname(), mAddressData.getCname(), mAddressData.getDname());
    }

    private void save() {
        String address = mEtDetailsAddress.getText().toString().trim();
        // An empty province name is the sign that no area has been chosen. This check runs before
        // the street check, so only the region error shows when both are missing.
        if (TextUtils.isEmpty(mAddressData.getPname())) {
            ToastUtils.showShortToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShortToast("请输入详细地址");
            return;
        }
        // The trimmed text is stored; text made only of spaces has already been rejected as empty.
        mAddressData.setAddress(address);
        Intent intent = new Intent();
        intent.putExtra("address", mAddressData);
        setResult(RESULT_OK, intent);
        finish();
    }
}
