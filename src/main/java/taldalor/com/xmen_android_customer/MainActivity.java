/*
 * Serves as a launch screen. Setting up the view builds two permission dialogs, hands the camera,
 * storage and coarse-location check to MainActivityPermissionsDispatcher, and fetches the member's
 * VIP status into SPManger preferences. The dispatcher calls back into donePermission, showDialog,
 * showDeniedForCamera or showNeverAskForCamera depending on what the system reports. Results from
 * the system permission prompt reach the dispatcher only through onRequestPermissionsResult. Once
 * permissions are granted, donePermission opens HomeActivity after one second and closes this
 * screen.
 */
package taldalor.com.xmen_android_customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.vipcard.VipStatusBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.view.dialog.NeverTipsPermissionDialog;
import taldalor.com.xmen_android_customer.view.dialog.PermissionDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.DialogDoubleClickListener;
import taldalor.com.xmen_android_customer.view.dialoginterface.DialogOneClickListener;

import permissions.dispatcher.PermissionRequest;

public class MainActivity extends BaseActivity {
    /**
     * Rationale dialog offering proceed or cancel; created in initView before any dispatcher
     * callback can use it.
     */
    private PermissionDialog mPermissionDialog;
    private NeverTipsPermissionDialog mNeverTipsPermissionDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {

        // Both dialogs must exist before the dispatcher call below, because that call can reach
        // showDialog synchronously, and a later permanent denial reaches showNeverAskForCamera.
        mPermissionDialog = new PermissionDialog(MainActivity.this);
        mNeverTipsPermissionDialog = new NeverTipsPermissionDialog(MainActivity.this);
        // Leads to one of three outcomes: donePermission right away if everything is already held,
        // the rationale dialog, or a system prompt whose answer returns through
        // onRequestPermissionsResult.
        MainActivityPermissionsDispatcher.donePermissionWithPermissionCheck(MainActivity.this);

        // Runs independently of the permission flow; its outcome only changes stored VIP
        // preferences and never affects navigation.
        getVipStatusBean();
    }

    @Override
    public void addClickListener() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public void onViewClicked(View view) {
        startActivity(new Intent(this, HomeActivity.class));
    }

    /**
     * Clears the stored token and writes -1 as the member id; nothing in this screen navigates
     * afterwards.
     */
    public void onViewClean(View view) {

        SPManger.putToken("");
        SPManger.setMemberId(-1L);

    }


    /**
     * Package-private so the dispatcher in the same package can call it; it is reached only when
     * all four permissions are held or were just granted.
     */
    void donePermission() {
        // A Handler created on the main thread posts to the main looper. After 1000 ms it opens
        // HomeActivity, and finish() removes this screen so Back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mBaseActivity, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);

    }

    /**
     * The sure button forwards to request.proceed, which asks the system again. Cancel forwards to
     * request.cancel, which ends in showDeniedForCamera. Each button also dismisses the dialog.
     */
    void showDialog(final PermissionRequest request) {
        mPermissionDialog.show();
        mPermissionDialog.setButtonClick(new DialogDoubleClickListener() {
            @Override
            public void sureClick(View v) {
                request.proceed();
                mPermissionDialog.dismiss();
            }

            @Override
            public void cancleClick(View v) {
                request.cancel();
                mPermissionDialog.dismiss();
            }
        });
    }

    void showDeniedForCamera() {

    }

    /**
     * Reached when permissions were denied and the system will no longer show a rationale. Its
     * single button only dismisses the dialog.
     */
    void showNeverAskForCamera() {
        mNeverTipsPermissionDialog.show();
        mNeverTipsPermissionDialog.setKnowClickListenenr(new DialogOneClickListener() {
            @Override
            public void clickListener(View v) {
                mNeverTipsPermissionDialog.dismiss();

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without forwarding these results, a grant made in the system prompt would never reach
        // donePermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the dispatcher
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    private void getVipStatusBean() {
        addDisposable(ApiModule.getApiManager().getVipStatus().subscribeWith(new HttpResultObserver<VipStatusBean>() {
            @Override
            public void onNext(VipStatusBean bean) {
                super.onNext(bean);
                // The senior value is stored as it arrives; any nonzero value counts as a member.
                // For a non-member, the stored card id, end time and expiry status are not
                // overwritten, so earlier values remain.
                SPManger.putVipStatus(bean.getSenior());
                if (!(bean.getSenior() == 0)) {
                    //保存卡id
                    SPManger.putVipCardId(bean.getCardId());
                }
                if (!(bean.getSenior() == 0)) {//是否是会员
                    //保存会员到期时间
                    SPManger.putVipCardEndTime(bean.getCardEndTime());
                    SPManger.putVipTimeStatus(bean.getIsExpire());
                }
            }

            @Override
            public void apiError(ApiException apiException) {
                // Only API error code 1 resets all four VIP preferences to 0; any other error
                // leaves them as they were.
                if (apiException.code == 1) {
                    //移除vip状态
                    SPManger.putVipStatus(0);
                    //移除卡id
                    SPManger.putVipCardId(0L);
                    //移除卡结束时间
                    SPManger.putVipCardEndTime(0L);
                    //移除vip时间状态
                    SPManger.putVipTimeStatus(0);
                }
            }
        }));

    }


}
