/*
 * Abstract base fragment with one-time lazy loading. loadData runs once, at whichever comes
 * second: view creation in onCreateView, or the first setUserVisibleHint(true). It restores the
 * hidden or shown state after recreation. It also builds a login prompt that opens LoginActivity
 * and collects Rx disposables, clearing them in onDestroy. The host activity must be a
 * BaseActivity.
 */
package taldalor.com.xmen_android_customer.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.view.dialog.LoadingDialog;
import taldalor.com.xmen_android_customer.view.dialog.TipsDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.TipClickListener;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Description： 所有Fragment的基类（增加懒加载）
 */

public abstract class BaseFragment extends Fragment {
    //核心类
    public BaseActivity mBaseActivity;

    /**
     * Becomes true on the first visible hint and is never reset, so loadData cannot run a second
     * time.
     */
    private boolean isFirst;
    /**
     * Set once the view has been inflated; with isFirst it guards the lazy load.
     */
    private boolean isPrepared; //标识fragment视图已经初始化完毕
    public LoadingDialog mLoadingDialog;
    public TipsDialog mTipLoginDialog;
    private CompositeDisposable mCompositeDisposable;
    protected View root;
    protected boolean isCreated = false;


    //1.当Fragment和它的Activity得到绑定，并且得到了它的生命周期的回调，回调如下：
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must extend BaseActivity, otherwise this cast throws ClassCastException.
        mBaseActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        beforeInit();
        //初始化布局
        init(inflater, container);
        //改变创建状态
        isCreated = true;
        // Example: a pager calls setUserVisibleHint(true) before the view exists, which sets
        // isFirst only, so the load happens here. A loadData reached here runs before initView and
        // setListenenr in onViewCreated.
        isPrepared = true;
        //懒加载
        if (isFirst && isPrepared) {
            //加载数据
            loadData();
        }
        return root;
    }

    //    2.保存实例对象，确定它的状态是需要的
    private final String isFragmentHide = "STATE_SAVE_IS_HIDDEN";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves whether the fragment is hidden, so onCreate can restore that state after the
        // process or activity is recreated.
        outState.putBoolean(isFragmentHide, isHidden());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so mBaseActivity is already set for the dialog below.
        mLoadingDialog = new LoadingDialog(getContext());
        mTipLoginDialog = new TipsDialog(mBaseActivity,"请登录后操作");
        mTipLoginDialog.setRightButton("去登录");
        mTipLoginDialog.setLeftColor(R.color.text_color);
        // Only on recreation: the saved hidden flag is re-applied with a hide or show transaction.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(isFragmentHide);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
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

    //3.加载完成
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化view
        initView();
        //添加监听
        setListenenr();

    }

    //设置布局
    public abstract int getLayoutId();

    private void init(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout params; the fragment system
        // attaches root itself.
        root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
    }

    //4.首次可见时懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //fragment对用户来说，可见
        if (getUserVisibleHint()) {
            // Example: when the view is already prepared, the first true hint loads immediately.
            // Later true hints see isFirst set and do nothing.
            if (!isFirst) {
                isFirst = true;
                if (isPrepared) {
                    loadData();
                }
            }
        }
    }

    //初始化布局之前调用
    public void beforeInit() {

    }


    //初始化布局
    public void initView() {

    }

    //加载数据
    public void loadData() {

    }

    //设置监听
    public void setListenenr() {

    }

    /**
     * 方法说明: 添加Disposable 到容器
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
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
            mCompositeDisposable.clear();
        }
    }

    /**
     * Only the disposables are cleared here; root and the dialogs remain referenced.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposable();
    }
}
