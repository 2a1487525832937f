/*
 * Shows the result after mall orders are paid and sends the user onward: the order button opens
 * the details of the single paid order, or the order list when several were paid, and the home
 * button returns to HomeActivity. initView splits the "ids" extra once, and onClick reads that
 * array later. Both routes finish this screen, so going back never returns to it.
 */
package taldalor.com.xmen_android_customer.ui.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.message.SwitchHomeMessage;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 商城订单支付成功: "ids" holds the paid order ids, comma-separated. One order opens its details,
 * several open the order list.
 */
public class MallPaySuccessActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar mTitleBar;
    /**
     * Order ids from the comma-separated "ids" extra: "12,15" gives two entries and leads to the
     * order list, while "12" gives one entry and leads to its details.
     */
    private String[] ids;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_pay_success;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        ids = getIntent().getStringExtra("ids").split(",");
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_order_details).setOnClickListener(this);
        findViewById(R.id.tv_go_home).setOnClickListener(this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_details:
                if (ids.length == 1) {
                    Intent intent = new Intent(mBaseActivity, GoodsOrderDetailsActivity.class);
                    // The single entry must parse as a long, because Long.parseLong throws on
                    // anything else; GoodsOrderDetailsActivity receives it as the "orderId" long
                    // extra.
                    intent.putExtra("orderId", Long.parseLong(ids[0]));
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mBaseActivity, OrderListActivity.class));
                }
                finish();
                break;
            case R.id.tv_go_home:
                startActivity(new Intent(mBaseActivity, HomeActivity.class));
                // Posted right after HomeActivity is started, so subscribers to SwitchHomeMessage
                // can react to the return home.
                EventBus.getDefault().post(new SwitchHomeMessage());
                finish();
                break;
        }
    }
}
