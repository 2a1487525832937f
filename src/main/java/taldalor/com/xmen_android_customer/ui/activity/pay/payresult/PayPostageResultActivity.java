/*
 * Shows the result of a postage payment for a claimed item and sends the user on. initView reads
 * orderId and payStatus from the intent, and payStatus picks the success or failure icon and
 * texts. Unlike PayOrderResultActivity, it sets no title text and has a single details
 * destination. PayPostageResultActivity_ViewBinding fills the view fields and routes both
 * clickable texts to onViewClicked.
 */
package taldalor.com.xmen_android_customer.ui.activity.pay.payresult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.message.SwitchHomeMessage;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.activitythingorder.ActivityThingOrderDetailActivity;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

public class PayPostageResultActivity extends BaseActivity {
    TitleBar mTitleBar;
    ImageView mIvOrderStatus;
    TextView mTvOrderStatus;
    TextView mTvOrderDetails;
    TextView mTvGoHome;
    /**
     * 0 means success and any other value means failure. It is 0 when the extra is missing.
     */
    private int payStatus;

    private long orderId;

    @Override
    public void initView() {
        // Defaults to 0 here, not -1 as in PayOrderResultActivity. It is passed unchanged to the
        // detail screen.
        orderId = getIntent().getLongExtra("orderId", 0);
        payStatus = getIntent().getIntExtra("payStatus", 0);
        if (payStatus == 0) {
            mIvOrderStatus.setImageDrawable(getResources().getDrawable(R.drawable.pay_success_icon));
            mTvOrderStatus.setText("恭喜您,领取成功");
            // The details link is visible only on success. The failure branch sets it to GONE, so
            // the details case in onViewClicked can only fire after success.
            mTvOrderDetails.setVisibility(View.VISIBLE);
            mTvGoHome.setText("返回首页");
        }else {
            mIvOrderStatus.setImageDrawable(getResources().getDrawable(R.drawable.pay_fail_icon));
            mTvOrderStatus.setText("支付失败");
            mTvOrderDetails.setVisibility(View.GONE);
            mTvGoHome.setText("返回上一页");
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, because the binding looks views up in the window's decor
        // view and throws if any is missing.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_home:
                // Success goes to HomeActivity and posts SwitchHomeMessage without finishing this
                // screen. Failure just closes it, which matches the "返回上一页" label.
                if (payStatus == 0) {
                    startActivity(new Intent(mBaseActivity, HomeActivity.class));
                    EventBus.getDefault().post(new SwitchHomeMessage());
                }else {
                    finish();
                }
                break;
            case R.id.tv_order_details:
                // Opens the item order detail for orderId, then finishes, so Back skips this
                // result screen.
                Intent intent=new Intent(mBaseActivity,ActivityThingOrderDetailActivity.class);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
                finish();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        // One layout serves both outcomes. initView swaps the icon and texts to match payStatus.
        return R.layout.activity_pay_success;
    }

    @Override
    public void requestData() {

    }
}
