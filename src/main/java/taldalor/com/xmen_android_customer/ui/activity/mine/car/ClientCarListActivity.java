/*
 * Shows the signed-in member's cars as a paged list and lets the user make one the default or
 * delete it. requestClientCars fetches pages using the shared pageNo and pageSize fields.
 * Swipe-to-refresh, resume, and each successful set-default or delete reset pageNo to 1, while
 * load-more increments it. Tapping a row stores the car in mOperatingCar and opens the operations
 * dialog. Choosing delete calls checkCarStatus, whose reply fills and shows the confirmation
 * dialog, and confirming there calls deleteCar.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.car;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.ClientCarListAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarPageInfo;
import taldalor.com.xmen_android_customer.data.carinfo.CheckCarStatus;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.addcar.AddCarActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.PageJumpUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;
import taldalor.com.xmen_android_customer.view.dialog.CarOperatingDialog;
import taldalor.com.xmen_android_customer.view.dialog.TipsDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.DialogCarOpratingListener;
import taldalor.com.xmen_android_customer.view.dialoginterface.TipClickListener;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClientCarListActivity extends BaseActivity {


    /**
     * Assigned from the layout by ClientCarListActivity_ViewBinding and set back to null by its
     * unbind.
     */
    TitleBar mTitleBar;
    RecyclerView mRvCarList;
    SwipeRefreshLayout mSwipeLayout;
    TextView mTvAddCar;
    // 车辆数据
    private List<CarBean> mCarDatas;
    // recyclerview adapter
    private ClientCarListAdapter mAdapter;
    // 车辆操作弹窗
    private CarOperatingDialog mCarOperatingDialog;
    // 删除车辆弹窗
    private TipsDialog mDeleteDialog;
    // 当前操作的车辆
    private CarBean mOperatingCar;
    // 分页是否有下一页
    private boolean isNextPage;
    // 分页列表 一页显示条目数
    private int pageSize = 10;
    // 第几页
    private int pageNo = 1;

    /**
     * Attaches the refresh listener first, then creates the list, adapter and dialogs in init.
     */
    @Override
    public void initView() {
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to the first page makes onNext replace the rows instead of appending
                // them.
                pageNo = 1;
                requestClientCars();
            }
        });

        // addClickListener dereferences mAdapter and both dialogs, so they must be created here
        // before listeners are attached to them.
        init();
    }

    private void init() {
        // mCarDatas mirrors the rows shown by mAdapter, because item clicks look up the car by
        // adapter position. Every change to the adapter rows is made to this list as well.
        mCarDatas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvCarList.setLayoutManager(manager);
        mAdapter = new ClientCarListAdapter(mCarDatas);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());//设置加载更多布局
        mRvCarList.setAdapter(mAdapter);

        mCarOperatingDialog = new CarOperatingDialog(mBaseActivity);
        // The dialog starts with empty content; checkCarStatus sets the real text before each
        // showing.
        mDeleteDialog = new TipsDialog(mBaseActivity, "");
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                super.clickLeft(v);
                finish();
            }
        });
        // 设置加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // If page 2 reported no next page, scrolling to the bottom ends loading instead of
                // asking for page 3. Otherwise pageNo advances before the request.
                if (isNextPage) {
                    pageNo++;
                    requestClientCars();
                } else {
                    mAdapter.loadMoreEnd();
                }

            }
        }, mRvCarList);
        // 车辆操作点击事件
        mCarOperatingDialog.setClickListener(new DialogCarOpratingListener() {
            @Override
            public void setDefault(View v) {
                // Acts on mOperatingCar, which the item click set before this dialog was shown.
                setDefaultCar();
                mCarOperatingDialog.dismiss();
            }

            @Override
            public void setDelete(View v) {
                // The operations dialog closes before the status check, so only the confirmation
                // dialog appears once the reply arrives.
                mCarOperatingDialog.dismiss();
                checkCarStatus();// 检查车辆状态

            }

            @Override
            public void setCancel(View v) {
                mCarOperatingDialog.dismiss();
            }
        });
        // item点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works only while mCarDatas holds the same rows, in the same order, as the
                // adapter.
                mOperatingCar = mCarDatas.get(position);
                mCarOperatingDialog.show();
            }
        });
        // 删除车辆
        mDeleteDialog.setClickListener(new TipClickListener() {
            @Override
            public void clickCancel(View v) {
                mDeleteDialog.dismiss();
            }

            @Override
            public void clickSure(View v) {
                mDeleteDialog.dismiss();
                // Deletion runs only after the user confirms; cancelling leaves the list
                // untouched.
                deleteCar();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_car_list;
    }

    @Override
    public void requestData() {
        requestClientCars();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from AddCarActivity, and reloads from
        // page 1. Together with requestData this can start two requests when the screen first
        // opens.
        pageNo = 1;
        requestClientCars(); //请求列表数据
    }

    /**
     * 请求用户绑定车辆列表
     */
    private void requestClientCars() {
        // When logged out, only the login tip dialog is shown. No request is sent, and pageNo
        // keeps whatever value the caller set.
        if (!CheckLoginStatus.isLogined()) {  // 未登录过
            mTipLoginDialog.show();
            return;
        }
        mLoadingDialog.show();
        // Asks for page pageNo holding up to pageSize cars for the stored member id, and registers
        // the subscription through addDisposable.
        addDisposable(ApiModule.getApiManager().getClientCars(SPManger.getMemberId(),
                pageNo, pageSize).subscribeWith(new HttpResultObserver<CarPageInfo>() {
            @Override
            public void onNext(CarPageInfo carPageInfo) {
                super.onNext(carPageInfo);
                mLoadingDialog.dismiss();
                isNextPage = carPageInfo.getPageInfo().isHasNextPage();// 分页数据 是否还有下一页
                // Stops the pull-to-refresh spinner whether the reply came from a swipe or another
                // caller.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }

                // Page 1 replaces all rows, so a delete or a default change shows up in full.
                // Later pages append; with pageSize 10, loading page 3 brings the list to at most
                // 30 rows.
                if (pageNo == 1) { // 第一页 则清空之前数据
                    mCarDatas.clear();
                    mCarDatas.addAll(carPageInfo.getPageInfo().getList());
                    mAdapter.setNewData(carPageInfo.getPageInfo().getList());
                } else {
                    mCarDatas.addAll(carPageInfo.getPageInfo().getList());
                    mAdapter.addData(carPageInfo.getPageInfo().getList());
                }
                // loadMoreComplete allows the next load-more trigger, while loadMoreEnd stops
                // further triggers until new data is set.
                if (isNextPage) {
                    mAdapter.loadMoreComplete();  // 还有下一页
                } else {
                    mAdapter.loadMoreEnd();  // 没有下一页
                }
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                // Lets the adapter show the failed load-more view so the user can retry; a failed
                // page is stepped back so the retry asks for it again. The swipe spinner is reset
                // on this path as well.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (pageNo > 1) {
                    pageNo--;
                }
                mAdapter.loadMoreFail();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));
    }

    /**
     * 设为默认车辆
     */
    private void setDefaultCar() {

        // Sets mOperatingCar as the member's default car. A result code of 0 counts as success and
        // reloads from page 1; any other code shows the server's message.
        mLoadingDialog.show();

        addDisposable(ApiModule.getApiManager().setDefaultCar(SPManger.getMemberId(),
                mOperatingCar.getId()).subscribeWith(new EmptyObserver<ObjectData>() {
            @Override
            public void onNext(ObjectData result) {
                mLoadingDialog.dismiss();
                if (result.getCode() == 0) {
                    // Reloading from page 1 is needed because the default flag may change on rows
                    // already loaded from any page.
                    pageNo = 1;
                    requestClientCars();//刷新列表
                } else {
                    ToastUtils.showShortToast(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The superclass handles the error itself; this override only closes the loading
                // dialog.
                super.onError(e);
                mLoadingDialog.dismiss();
            }
        }));
    }

    /**
     * 删除车辆
     */
    private void deleteCar() {
        mLoadingDialog.show();
        // The trailing 1 is passed to deleteCar as it stands. On success the list reloads from
        // page 1, so the removed car disappears and paging restarts.
        addDisposable(ApiModule.getApiManager().deleteCar(SPManger.getMemberId(), mOperatingCar.getId(),1)
                .subscribeWith(new HttpResultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        mLoadingDialog.dismiss();
                        pageNo = 1;
                        requestClientCars();//刷新列表
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));

    }

    /**
     * 检查车辆状态
     */
    private void checkCarStatus() {
        mLoadingDialog.show();
        // Asks the server whether mOperatingCar may be deleted before any confirmation is shown.
        // The reply chooses the confirmation text.
        addDisposable(ApiModule.getApiManager().checkCarStatus(mOperatingCar.getId())
                .subscribeWith(new HttpResultObserver<CheckCarStatus>() {
                    @Override
                    public void onNext(CheckCarStatus statusBean) {
                        super.onNext(statusBean);
                        mLoadingDialog.dismiss();
                        // The flag is compared as the string "true". On a match a plain
                        // confirmation is shown; otherwise the server's comment is shown. In both
                        // cases the dialog opens and deletion waits for clickSure.
                        if (statusBean.getIsLimit().equals("true")) {
                            // 直接删除
                            mDeleteDialog.setContent("确定删除");
                        } else {
                            mDeleteDialog.setContent(statusBean.getComment());
                        }
                        mDeleteDialog.show();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // On failure no confirmation dialog opens, so the car cannot be deleted
                        // from this path.
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));


    }

    /**
     * Click handler for the add-car view, attached by ClientCarListActivity_ViewBinding.
     * Logged-out users are sent to the login page instead of the add screen.
     */
    public void onViewClicked() {
        if (!CheckLoginStatus.isLogined()) {  // 未登录过 跳转登录页
            PageJumpUtils.jump(mBaseActivity, LoginActivity.class);
            return;
        }
        startActivity(new Intent(mBaseActivity, AddCarActivity.class));

    }

}
