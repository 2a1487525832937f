/*
 * Lists the logged-in member's shipping addresses and lets the user add, edit, delete or, when the
 * screen was started for a result, pick one. The list loads in onResume rather than requestData,
 * so returning from AddressEditActivity refreshes it without any result passing between the two
 * screens. Deleting takes two steps. Tapping a row's delete view stores that bean in
 * mDeleteAddress and shows the confirmation dialog, and the dialog's confirm button runs
 * deleteAddress, which reloads the whole list on success. mAddressList is the one list that both
 * the adapter and the click handler index into.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.address;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.AddressAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.data.mine.address.AddressBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.TipsDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.TipClickListener;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's shipping addresses: add, edit and delete them. Started for a result (from
 * PayActivity), a tapped address is handed back in the result's "address" extra.
 */
public class AddressListActivity extends BaseActivity {
    TitleBar mTitleBar;
    RecyclerView mRvAddress;
    TextView mTvAddAddress;
    /**
     * Backing list shared with mAdapter, and the click handler's position indexes into it. It is
     * refilled in place (clear, then addAll) rather than reassigned.
     */
    private List<AddressBean> mAddressList;
    private AddressAdapter mAdapter;
    // 删除地址弹窗
    private TipsDialog mDeleteDialog;
    // 待删除的地址
    private AddressBean mDeleteAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mRvAddress = findViewById(R.id.rv_address);
        mTvAddAddress = findViewById(R.id.tv_add_address);
        mAddressList = new ArrayList<>();
        mAdapter = new AddressAdapter(mAddressList);
        mRvAddress.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        mRvAddress.setAdapter(mAdapter);
        // Built once and reused for every delete; only mDeleteAddress changes between uses.
        mDeleteDialog = new TipsDialog(mBaseActivity, "确定删除该地址吗？");
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        mTvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is requested; the new address appears through the reload in onResume.
                startActivity(new Intent(mBaseActivity, AddressEditActivity.class));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looked up before the switch, so every child view handled below acts on the row
                // at this position.
                AddressBean address = mAddressList.get(position);
                switch (view.getId()) {
                    case R.id.ll_edit_address:
                        Intent intent = new Intent(mBaseActivity, AddressEditActivity.class);
                        intent.putExtra("address", address);
                        startActivity(intent);
                        break;
                    // Deleting waits for confirmation. The bean is kept in a field because the
                    // dialog callback has no position to look it up.
                    case R.id.right:
                        mDeleteAddress = address;
                        mDeleteDialog.show();
                        break;
                    case R.id.content:
                        // Only a caller waiting for a result picks an address.
                        if (getCallingActivity() != null) {
                            Intent result = new Intent();
                            result.putExtra("address", address);
                            // Returns the whole parcelable bean under the same "address" key that
                            // AddressEditActivity reads.
                            setResult(RESULT_OK, result);
                            finish();
                        }
                        break;
                }
            }
        });
        mDeleteDialog.setClickListener(new TipClickListener() {
            @Override
            public void clickCancel(View view) {
                mDeleteDialog.dismiss();
            }

            @Override
            public void clickSure(View view) {
                // Closes the confirmation first; deleteAddress then shows the loading dialog.
                mDeleteDialog.dismiss();
                deleteAddress();
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reloads after an address was added or edited.
        requestAddressList();
    }

    private void requestAddressList() {
        // Without a login, no request is made and the login prompt is shown instead. Since this
        // runs on every resume, the prompt appears again each time the screen comes back.
        if (!CheckLoginStatus.isLogined()) {
            mTipLoginDialog.show();
            return;
        }
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getAddressList()
                .subscribeWith(new HttpResultObserver<List<AddressBean>>() {
                    @Override
                    public void onNext(List<AddressBean> addressBeans) {
                        super.onNext(addressBeans);
                        mLoadingDialog.dismiss();
                        // Clearing and then adding keeps the same list instance that the adapter
                        // and click handler hold. An empty server list leaves the screen empty.
                        mAddressList.clear();
                        mAddressList.addAll(addressBeans);
                        mAdapter.setNewData(mAddressList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    private void deleteAddress() {
        mLoadingDialog.show();
        // Uses the bean stored at the delete tap, and only its id goes to the server.
        addDisposable(ApiModule.getApiManager().deleteAddressBean(mDeleteAddress.getId())
                .subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData objectData) {
                        super.onNext(objectData);
                        mLoadingDialog.dismiss();
                        // On code 0 the list is fetched again instead of removing the row locally,
                        // so the screen shows the server's state. Other codes show the server
                        // message and leave the list as it was.
                        if (objectData.getCode() == 0) {
                            requestAddressList();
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
