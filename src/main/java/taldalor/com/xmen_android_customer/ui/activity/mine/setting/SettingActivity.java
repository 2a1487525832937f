/*
 * Settings menu for the member area. Its rows open the client info, address list, about and
 * feedback screens. The client info row sends a signed-out user to the login screen instead.
 * Signing out asks the server to end the stored token's session. On success it resets the locally
 * stored session values and closes the screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.address.AddressListActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

public class SettingActivity extends BaseActivity {
    TitleBar mTitleBar;
    TextView mTvClientInfo;
    TextView mTvShippingAddress;
    TextView mTvAboutUs;
    TextView mTvFeedBack;
    TextView mTvDropOut;

    @Override
    public void initView() {
        // Login state is read once when the view is set up, so the sign-out row keeps this
        // visibility until the screen is recreated.
        if (!CheckLoginStatus.isLogined()) {
            mTvDropOut.setVisibility(View.GONE);
        } else {
            mTvDropOut.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
    }

    /**
     * Nothing is fetched for this screen.
     */
    @Override
    public void requestData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the client info row checks login; the other rows open their screens regardless.
            case R.id.tv_client_info://客户信息
                if (!CheckLoginStatus.isLogined()) {
                    Intent loginIntent = new Intent(mBaseActivity, LoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    Intent intent = new Intent(mBaseActivity, PersonInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_shipping_address://通讯地址
                Intent intent = new Intent(mBaseActivity, AddressListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_about_us://关于我们
                Intent aboutUsIntent = new Intent(mBaseActivity, AboutUsActivity.class);
                startActivity(aboutUsIntent);
                break;
            case R.id.tv_feed_back://意见反馈
                Intent feedBackIntent = new Intent(mBaseActivity, FeedBackActivity.class);
                startActivity(feedBackIntent);
                break;
            case R.id.tv_drop_out:
                signOut();
                break;
        }
    }

    private void signOut() {
        if (!CheckLoginStatus.isLogined()) {
            // Login is checked again here even though the row is hidden for signed-out users; in
            // that case mTipLoginDialog is shown and no request is made.
            mTipLoginDialog.show();
        } else {
            mLoadingDialog.show();
            // The stored token is sent so the server can end that session.
            addDisposable(ApiModule.getApiManager().signOut(SPManger.getTokenValue())
                    .subscribeWith(new EmptyObserver<ObjectData>() {
                        @Override
                        public void onNext(ObjectData objectData) {
                            super.onNext(objectData);
                            mLoadingDialog.dismiss();
                            // Local values are reset only after the server reports code 0; on any
                            // other code they stay as they are and the server's message is shown.
                            if (objectData.getCode() == 0) {
                                // Mobile, name and token become empty, member id becomes -1, and
                                // the boss, VIP status and card end values become false and 0.
                                SPManger.putMobile("");
                                SPManger.setMemberName("");
                                SPManger.putToken("");
                                SPManger.setMemberId(-1);
                                SPManger.setIsBoss(false);
                                SPManger.putVipStatus(0);
                                SPManger.putVipCardEndTime(0);
                                finish();
                            } else {
                                ToastUtils.showShortToast(objectData.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a failed request nothing local is cleared and the screen stays
                            // open.
                            super.onError(e);
                            mLoadingDialog.dismiss();
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
