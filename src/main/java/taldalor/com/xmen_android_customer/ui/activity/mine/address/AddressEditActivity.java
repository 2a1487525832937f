/*
 * Collects a recipient name, mobile number, picked province/city/district and street address, then
 * sends them to the server either as a new address or as a change to an existing one. initView
 * picks the mode once: a parcelable "address" extra means edit, and no extra means add with a
 * fresh AddressBean. That single mAddress instance is shared by both paths. The area picker writes
 * the three region names into it as soon as they are chosen, while saveAddress copies the text
 * fields in only after every check passes. The screen closes only when the server answers with
 * code 0.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.address;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.data.mine.address.AddressBean;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.task.AddressPickTask;
import taldalor.com.xmen_android_customer.utils.RegexUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import io.reactivex.Observable;

/**
 * Adds a shipping address, or edits the one passed in the "address" extra; closes once the server
 * has saved it.
 */
public class AddressEditActivity extends BaseActivity {
    TitleBar mTitleBar;
    EditText mEtName;
    EditText mEtPhone;
    TextView mTvArea;
    EditText mEtDetailsAddress;
    /**
     * Holds the region names between picking and saving. In edit mode it is the bean from the
     * intent, so whatever else that bean carried is sent again with the modify request.
     */
    private AddressBean mAddress;
    /**
     * Set once in initView and read only by saveAddress to choose modify or save.
     */
    private boolean isEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mEtName = findViewById(R.id.et_name);
        mEtPhone = findViewById(R.id.et_phone);
        mTvArea = findViewById(R.id.tv_area);
        mEtDetailsAddress = findViewById(R.id.et_details_address);
        mAddress = getIntent().getParcelableExtra("address");
        // The mode comes only from the extra, so an edit screen has to be started with the bean
        // under "address".
        isEdit = mAddress != null;
        if (!isEdit) {
            mAddress = new AddressBean();
            mTitleBar.setCenterTxt("新增收货地址");
        } else {
            mEtName.setText(mAddress.getName());
            mEtPhone.setText(mAddress.getMobile());
            // Shown as province, city and district joined by single spaces, the same format
            // onAddressPicked writes.
            mTvArea.setText(mAddress.getPname() + " " + mAddress.getCname() + " " + mAddress.getDname());
            mEtDetailsAddress.setText(mAddress.getAddress());
        }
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
                saveAddress();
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
        AddressPickTask task = new AddressPickTask(this);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShortToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Only the three names are stored on the bean; the area text is rebuilt from the
                // same values.
                mAddress.setPname(province.getAreaName());
                mAddress.setCname(city.getAreaName());
                mAddress.setDname(county.getAreaName());
                mTvArea.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());
            }
        });
        // Passes the current names so the picker can start from them. In add mode, before any
        // pick, these are whatever a new AddressBean holds.
        task.execute(mAddress.getPname(), mAddress.getCname(), mAddress.getDname());
    }

    private void saveAddress() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String address = mEtDetailsAddress.getText().toString().trim();
        // Checks run in order: name, phone, area, detail. The first failure shows its toast and
        // returns, so only one message appears per tap.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入收货人姓名");
            return;
        }
        if (!RegexUtils.checkCellPhone(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }
        // Only the province name is checked, since onAddressPicked always sets all three names
        // together.
        if (TextUtils.isEmpty(mAddress.getPname())) {
            ToastUtils.showShortToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShortToast("请输入详细地址");
            return;
        }
        // Text fields reach the bean only after all checks pass, so a rejected save leaves
        // mAddress as it was.
        mAddress.setName(name);
        mAddress.setMobile(phone);
        mAddress.setAddress(address);
        Observable<ObjectData> request = isEdit ? ApiModule.getApiManager().modifyMemberAddress(mAddress)
                : ApiModule.getApiManager().saveMemberAddress(mAddress);
        // Shown before subscribing; both onNext and onError dismiss it.
        mLoadingDialog.show();
        addDisposable(request.subscribeWith(new EmptyObserver<ObjectData>() {
            @Override
            public void onNext(ObjectData objectData) {
                super.onNext(objectData);
                mLoadingDialog.dismiss();
                // Code 0 closes the screen. Any other code keeps the form open with the server's
                // message, so the user can correct it and tap save again.
                if (objectData.getCode() == 0) {
                    finish();
                } else {
                    ToastUtils.showShortToast(objectData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));
    }
}
