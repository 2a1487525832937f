/*
 * Abstract base for the app's activities. onCreate sets a transparent status bar, inflates
 * getLayoutId(), binds views, registers with EventBus, builds the shared dialogs, then calls the
 * subclass hooks. Subclasses only fill in the four abstract methods. Each live instance receives
 * EventBus String events on the main thread; the events can show a gift dialog, log the user out
 * or open the maintenance screen. Rx subscriptions are collected and cleared on destroy.
 */
package taldalor.com.xmen_android_customer.base.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.Constant;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.maintenance.MaintainActivity;
import taldalor.com.xmen_android_customer.utils.statusbar.StatusBarUtils;
import taldalor.com.xmen_android_customer.view.dialog.FreeReceiveSuccefulVipDialog;
import taldalor.com.xmen_android_customer.view.dialog.LoadingDialog;
import taldalor.com.xmen_android_customer.view.dialog.TipsDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.TipClickListener;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    private FreeReceiveSuccefulVipDialog mFreeSuccessfulDialog;
    //所有Activity的父类，核心类
    public BaseActivity mBaseActivity;
    public LoadingDialog mLoadingDialog;
    public CompositeDisposable mCompositeDisposable;

    public TipsDialog mTipLoginDialog;

    //该方法用于获取xml布局文件
    public abstract int getLayoutId();

    //该方法用于初始化布局
    public abstract void initView();

    //该方法用于获取网络请求的数据进行显示
    public abstract void requestData();

    //该方法添加点击事件的监听
    public abstract void addClickListener();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.setLightStatusBar(this, true);
        //获取动态布局xml文件
        setContentView(getLayoutId());
        // Set before the hooks run so subclasses and anonymous listeners can use it as their
        // Context.
        mBaseActivity = this;
        //通过ButterKnife获取子控件对象
        ButterKnife.bind(this);//绑定控件
        // Pairs with the unregister in onDestroy; without it the activity would stay registered
        // after it is gone.
        EventBus.getDefault().register(this);//订阅者注册
        // The dialogs are built before initView so subclass hooks can use them.
        mLoadingDialog = new LoadingDialog(this);
        mTipLoginDialog = new TipsDialog(this,"请登录后操作");
        mTipLoginDialog.setRightButton("去登录");
        mTipLoginDialog.setLeftColor(R.color.text_color);
        mFreeSuccessfulDialog = new FreeReceiveSuccefulVipDialog(mBaseActivity);
        // Fixed order: views first, then listeners, then data requests, so request callbacks find
        // the views initialised.
        initView();
        addClickListener();
        requestData();
        //固定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mTipLoginDialog.setClickListener(new TipClickListener() {
            @Override
            public void clickCancel(View view) {
                mTipLoginDialog.dismiss();
            }

            @Override
            public void clickSure(View view) {
                mTipLoginDialog.dismiss();
                Intent intent = new Intent(mBaseActivity, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从后台恢复到前台，友盟埋点
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        //从前台进入后台，友盟埋点
        MobclickAgent.onPause(this);
    }
    /**
     * Opens the login screen and resets the stored session: empty mobile, name and token, member
     * id -1, not boss, VIP status 0, card end time 0.
     */
    public void startLoginActivity(){
        startActivity(new Intent(mBaseActivity, LoginActivity.class));
        SPManger.putMobile("");
        SPManger.setMemberName("");
        SPManger.putToken("");
        SPManger.setMemberId(-1L);
        SPManger.setIsBoss(false);
        SPManger.putVipStatus(0);
        SPManger.putVipCardEndTime(0L);
    }

    /**
     * 方法说明: 添加Disposable 到容器
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // Created lazily on first use; a null disposable is ignored before this point.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 方法说明: 清空Disposable
     */

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear() disposes the held items but keeps the container usable, so later
            // addDisposable calls still work.
            mCompositeDisposable.clear();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearDisposable();
        EventBus.getDefault().unregister(this);//解注册
    }

    /**
     * Every registered BaseActivity receives each posted String. For "赠送", the first one to handle
     * it with isGive == 1 shows the dialog and resets isGive to 0, so the others skip it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(String message) {
        if (message.equals("赠送")) {
            if (Constant.isGive == 1){
                mFreeSuccessfulDialog.show();
                Constant.isGive=0;
            }
        }
        if (message.equals("登录")) {
            startLoginActivity();
        }
        if (message.equals("维护")) {
            startActivity(new Intent(mBaseActivity, MaintainActivity.class));
        }
    }
}
