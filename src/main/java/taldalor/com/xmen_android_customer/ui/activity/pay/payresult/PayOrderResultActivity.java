/*
 * Shows the outcome of a purchase payment and sends the user on from there. initView reads the
 * extras type, result, orderId, storeName and cardId. The result extra picks the success or
 * failure icon, texts and title, and the type extra picks the label of the details link.
 * onViewClicked is reached through the listeners that PayOrderResultActivity_ViewBinding sets on
 * the two text views. It uses the same result and type fields to go home, close the screen, or
 * open a card, membership or activity-order screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.pay.payresult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.message.SwitchHomeMessage;
import taldalor.com.xmen_android_customer.ui.activity.appvip.ShowVipActivity;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.activityorder.ActivityOrderActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.card.StoreCardDetailsActivity;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

public class PayOrderResultActivity extends BaseActivity {
    TitleBar mTitleBar;
    ImageView mIvOrderStatus;
    TextView mTvOrderStatus;
    TextView mTvOrderDetails;
    TextView mTvGoHome;
    /**
     * 0 means success and any other value means failure. It is 0 when the extra is missing, so the
     * screen then shows success. initView and onViewClicked both branch on it.
     */
    private int result;
    private long orderId;
    private TextView mTvTitle;
    private String storeName;
    private long cardId;
    /**
     * Types 1 to 3 label the details link as card details. Types 1 to 4 each have a destination in
     * onViewClicked. Any other value, including the default 0, shows the order-details label, and
     * tapping it does nothing.
     */
    private int type;

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        result = getIntent().getIntExtra("result", 0);
        // Defaults to -1 when absent. It is read only by the type 1 branch, which forwards it as
        // cardOrderId.
        orderId = getIntent().getLongExtra("orderId", -1);
        storeName = getIntent().getStringExtra("storeName");
        cardId = getIntent().getLongExtra("cardId", 0);
        // The title text lives inside the custom TitleBar, so it is looked up by id under that
        // view rather than bound as a field.
        mTvTitle = mTitleBar.findViewById(R.id.title_bar_tv_title);
        if (result == 0) {
            mIvOrderStatus.setImageDrawable(getResources().getDrawable(R.drawable.pay_success_icon));
            mTvOrderStatus.setText("恭喜您,购买成功");
            mTvOrderDetails.setVisibility(View.VISIBLE);
            mTvGoHome.setText("返回首页");
            mTvTitle.setText("支付成功");
        } else {
            mIvOrderStatus.setImageDrawable(getResources().getDrawable(R.drawable.pay_fail_icon));
            mTvOrderStatus.setText("购买失败");
            mTvOrderDetails.setVisibility(View.GONE);
            mTvGoHome.setText("返回上一页");
            mTvTitle.setText("支付失败");
        }
        // For example, type 2 shows "查看会员卡详情", while type 4 or a missing type shows "查看订单详情". On
        // failure the link is hidden anyway, because the view was set to GONE above.
        if (type == 1 || type == 2 || type == 3) {
            mTvOrderDetails.setText("查看会员卡详情");
        }else {
            mTvOrderDetails.setText("查看订单详情");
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
        // Binds the view fields and click listeners after super.onCreate. The binding uses
        // required lookups on the window's decor view, so the layout must already be set, or
        // binding throws.
        ButterKnife.bind(this);

    }


    /**
     * Both bound text views call this method, which switches on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_home:
                if (result == 0) {
                    // On success this opens HomeActivity and also posts SwitchHomeMessage on the
                    // default EventBus. This branch does not finish the result screen.
                    startActivity(new Intent(mBaseActivity, HomeActivity.class));
                    EventBus.getDefault().post(new SwitchHomeMessage());
                }else {
                    finish();
                }
                break;
            case R.id.tv_order_details:
                // Each branch below finishes this screen after starting its target, so Back from
                // the target does not return to the result.
                if (type == 1) {
                    Intent intent = new Intent(mBaseActivity, StoreCardDetailsActivity.class);
                    intent.putExtra("cardOrderId", orderId);
                    intent.putExtra("storeName", storeName);
                    startActivity(intent);
                    finish();
                } else if (type == 2) {
                    Intent intent = new Intent(mBaseActivity, ShowVipActivity.class);
                    intent.putExtra("type", 1);
                    // Passes cardId from the intent under the key "carId", together with type 1.
                    intent.putExtra("carId", cardId);
                    startActivity(intent);
                    finish();

                } else if (type == 3) {
                    Intent intent = new Intent(mBaseActivity, ShowVipActivity.class);
                    intent.putExtra("type", 3);
                    // Unlike type 2, the card id comes from SPManger.getVipCardId() instead of an
                    // intent extra, and member is set to 1.
                    intent.putExtra("carId", SPManger.getVipCardId());
                    intent.putExtra("member", 1);
                    startActivity(intent);
                    finish();
                }else if (type==4){
                    // Opens the activity order screen with no extras. orderId is not passed here.
                    startActivity(new Intent(mBaseActivity, ActivityOrderActivity.class));
                    finish();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void requestData() {

    }
}
