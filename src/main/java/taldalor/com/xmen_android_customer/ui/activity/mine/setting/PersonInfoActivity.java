/*
 * Shows and edits the signed-in member's profile. requestData fetches it, fills the fields, and
 * keeps the returned MemberBean. It also keeps a copy of that bean's address in mAddressData. The
 * sex and birthday dialogs and the address screen change what is shown: the birthday is held in
 * birthDay, and the address is replaced when the address screen returns. The title bar's right
 * button copies everything back into the same MemberBean and submits it, closing the screen when
 * the server answers with code 0. Nothing can be saved until the fetch has set mMemberBean.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.data.mine.MemberBean;
import taldalor.com.xmen_android_customer.data.mine.MinePageBean;
import taldalor.com.xmen_android_customer.data.mine.address.AddressData;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.ChooseSexDialog;
import taldalor.com.xmen_android_customer.view.dialog.TimePickDayDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.DialogChooseSexClickListener;
import taldalor.com.xmen_android_customer.view.dialoginterface.TimePickListener;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.jzxiang.pickerview.TimePickerDialog;

public class PersonInfoActivity extends BaseActivity {
    TitleBar mTitleBar;
    EditText mEtPhone;
    EditText mEtName;
    TextView mTvSex;
    TextView mTvBirthday;
    EditText mEtDriverNo;
    EditText mEtCompany;
    TextView mTvAddress;
    TextView mTvLinkedWechat;
    private ChooseSexDialog mChooseSexDialog;
    private TimePickDayDialog mTimePickDayDialog;
    private MemberBean mMemberBean;
    /**
     * Birthday in milliseconds as submitted; a loaded value of 0 is treated as unset.
     */
    private long birthDay;
    private static final int EDIT_ADDRESS_CODE = 200;
    /**
     * Starts empty so that tapping the address before the profile loads still passes a non-null
     * object; it is filled from the profile and replaced by the address screen's result.
     */
    private AddressData mAddressData = new AddressData();

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initView() {
        // Both dialogs are built here because addClickListener registers listeners on them and
        // would fail on null if it ran first.
        mChooseSexDialog = new ChooseSexDialog(mBaseActivity);
        mTimePickDayDialog = new TimePickDayDialog(mBaseActivity);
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
                super.clickRight(view);
                modifyPersonInfo();
            }
        });

        mChooseSexDialog.setClickListener(new DialogChooseSexClickListener() {
            @Override
            public void chooseManClick(View view) {
                // The label text itself is what modifyPersonInfo later reads back to choose 1 or
                // 0.
                mTvSex.setText("男");
                mChooseSexDialog.dismiss();
            }

            @Override
            public void chooseFemale(View view) {
                mTvSex.setText("女");
                mChooseSexDialog.dismiss();
            }
        });
        mTimePickDayDialog.setTimePickListener(new TimePickListener() {
            @Override
            public void setData(TimePickerDialog dialog, long millseconds) {
                mTvBirthday.setText(DataFormatUtils.getYMD(millseconds));
                // Keeps the raw milliseconds, since the label only holds the formatted day and is
                // never parsed.
                birthDay = millseconds;
            }
        });
        // The phone number is display-only, yet modifyPersonInfo still reads and submits it, so
        // the submitted mobile is the loaded one.
        mEtPhone.setCursorVisible(false);
        mEtPhone.setFocusable(false);
        mEtPhone.setFocusableInTouchMode(false);
    }


    @Override
    public void requestData() {
        requestPersonInfo();

    }

    /**
     * Receives clicks from the bound views and picks the action by view id; an id with no case
     * here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sex:
                mChooseSexDialog.show();
                break;
            case R.id.tv_birthday:
                mTimePickDayDialog.show();
                break;
            case R.id.tv_address:
                Intent intent = new Intent(mBaseActivity, CommunicationAddressActivity.class);
                // The current address goes out under the key address, and the chosen one comes
                // back under the same key in onActivityResult.
                intent.putExtra("address", mAddressData);
                startActivityForResult(intent, EDIT_ADDRESS_CODE);
                break;
        }
    }


    private void requestPersonInfo() {
        // The loading dialog is closed in both onNext and apiError, so a failed request does not
        // leave it showing.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getPersoninfo()
                .subscribeWith(new HttpResultObserver<MinePageBean>() {
                    @Override
                    public void onNext(MinePageBean minePageBean) {
                        super.onNext(minePageBean);
                        mLoadingDialog.dismiss();
                        // Setting mMemberBean here is what lets modifyPersonInfo submit; this same
                        // object is edited and sent later.
                        mMemberBean = minePageBean.getMember();
                        mEtPhone.setText(mMemberBean.getMobile());
                        mEtName.setText(mMemberBean.getName());
                        // Worked cases: a null sex sets only a hint, so the label text stays
                        // empty; 0 shows 女 and presets the dialog to 0; any other value, e.g. 1 or
                        // 2, shows 男 and presets 1.
                        if (mMemberBean.getSex() == null) {
                            mTvSex.setHint("请选择");
                        } else {
                            if (mMemberBean.getSex() == 0) {
                                mTvSex.setText("女");
                                mChooseSexDialog.setSex(0);
                            } else {
                                mTvSex.setText("男");
                                mChooseSexDialog.setSex(1);
                            }
                        }
                        // A birthday of 0 only shows a hint; any other millisecond value is
                        // formatted as a date.
                        if (mMemberBean.getBirthday() == 0) {
                            mTvBirthday.setHint("请选择");
                        } else {
                            mTvBirthday.setText(DataFormatUtils.getYMD(mMemberBean.getBirthday()));
                        }
                        // Copied even when 0, so saving without touching the picker sends back the
                        // loaded value.
                        birthDay = mMemberBean.getBirthday();
                        mEtDriverNo.setText(mMemberBean.getDrivingLicenseNo());
                        mEtCompany.setText(mMemberBean.getWorkingCompany());
                        // The four parts are joined with single spaces, e.g. A, B, C and D show as
                        // A B C D.
                        mTvAddress.setText(mMemberBean.getPname() + " " + mMemberBean.getCname() + " " + mMemberBean.getDname() + " " + mMemberBean.getAddress());


                        // Values other than 0 and 1 leave the label as the layout set it.
                        if (minePageBean.getHasWechat() == 0) {
                            mTvLinkedWechat.setText("未绑定");
                        } else if (minePageBean.getHasWechat() == 1) {
                            mTvLinkedWechat.setText("已绑定");
                        }

                        // Seeding mAddressData means an untouched address is submitted unchanged
                        // and the address screen opens on the current one.
                        mAddressData.setPname(mMemberBean.getPname());
                        mAddressData.setPno(mMemberBean.getPno());
                        mAddressData.setCname(mMemberBean.getCname());
                        mAddressData.setCno(mMemberBean.getCno());
                        mAddressData.setDname(mMemberBean.getDname());
                        mAddressData.setDno(mMemberBean.getDno());
                        mAddressData.setAddress(mMemberBean.getAddress());
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Writes the screen's values into mMemberBean and sends the whole bean. Does nothing until the
     * profile has loaded, because mMemberBean is only set there.
     */
    public void modifyPersonInfo() {
        if (mMemberBean == null) return;
        String name = mEtName.getText().toString();
        String phone = mEtPhone.getText().toString();
        String sex = mTvSex.getText().toString();
        String driverNo = mEtDriverNo.getText().toString();
        String company = mEtCompany.getText().toString();
        // An empty label, which is what a null sex leaves since only a hint is set, keeps the
        // bean's loaded sex; any non-empty text other than 男 becomes 0.
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("男")) {
                mMemberBean.setSex(1);
            } else {
                mMemberBean.setSex(0);
            }
        }
        mMemberBean.setName(name);
        mMemberBean.setMobile(phone);
        mMemberBean.setBirthday(birthDay);
        mMemberBean.setDrivingLicenseNo(driverNo);
        mMemberBean.setWorkingCompany(company);

        // Address fields come from mAddressData rather than the loaded bean, so the address
        // screen's result is what gets saved.
        mMemberBean.setPname(mAddressData.getPname());
        mMemberBean.setPno(mAddressData.getPno());
        mMemberBean.setCname(mAddressData.getCname());
        mMemberBean.setCno(mAddressData.getCno());
        mMemberBean.setDname(mAddressData.getDname());
        mMemberBean.setDno(mAddressData.getDno());
        mMemberBean.setAddress(mAddressData.getAddress());
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().modifyPersonInfo(mMemberBean)
                .subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData objectData) {
                        mLoadingDialog.dismiss();
                        // Code 0 counts as saved and closes the screen; any other code keeps the
                        // form open and shows the server's message.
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
                        // Request failures show the exception message and leave the form open for
                        // another try.
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, e.g. when the address screen closes without returning data, keeps the
        // current address.
        if (data == null) return;
        // The returned object replaces mAddressData as a whole, so its fields are what
        // modifyPersonInfo submits next.
        mAddressData = data.getParcelableExtra("address");
        mTvAddress.setText(mAddressData.getPname() + " " + mAddressData.getCname() + " " + mAddressData.getDname() + " " + mAddressData.getAddress());
    }
}
