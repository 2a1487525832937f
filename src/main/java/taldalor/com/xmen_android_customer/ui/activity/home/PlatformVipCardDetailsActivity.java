/*
 * Card details page on which the user chooses a store. A click opens StoreMapActivity for a
 * result, passing the stored position when there is one. onActivityResult then shows the name and
 * address of the StoreListBean the map returns.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.store.StoreListBean;
import taldalor.com.xmen_android_customer.ui.activity.store.StoreMapActivity;
import taldalor.com.xmen_android_customer.weight.TitleBar;

/**
 * 平台会员卡详情: the store is chosen on the map (StoreMapActivity type 1 returns "storeBean").
 */
public class PlatformVipCardDetailsActivity extends BaseActivity {
    /**
     * Request code for the map screen; onActivityResult acts only on results that carry it.
     */
    private static final int CHOOSE_STORE = 1;
    private TitleBar mTitleBar;
    private TextView mTvStoreName, mTvStoreAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_vip_card_details;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mTvStoreName = findViewById(R.id.tv_store_name);
        mTvStoreAddress = findViewById(R.id.tv_store_address);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        findViewById(R.id.ll_choose_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mBaseActivity, StoreMapActivity.class);
                intent.putExtra("type", 1);
                // The position is passed only when both stored strings are non-empty; otherwise
                // the map opens without "lat" and "lng". A stored value that is not a number makes
                // Double.valueOf throw.
                if (!TextUtils.isEmpty(SPManger.getLat()) && !TextUtils.isEmpty(SPManger.getLng())) {
                    intent.putExtra("lat", Double.valueOf(SPManger.getLat()));
                    intent.putExtra("lng", Double.valueOf(SPManger.getLng()));
                }
                startActivityForResult(intent, CHOOSE_STORE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing intent leaves the labels as they
        // were.
        if (requestCode == CHOOSE_STORE && resultCode == RESULT_OK && data != null) {
            StoreListBean store = data.getParcelableExtra("storeBean");
            mTvStoreName.setText(store.getName());
            mTvStoreAddress.setText(store.getAddress());
        }
    }
}
