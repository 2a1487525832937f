/*
 * Shows whether an invoice request went through, based on the "result" extra read once in
 * initView; both the title bar's back arrow and the tv_go_home button just finish the screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.weight.TitleBar;

/**
 * 索要发票结果: "result" 0 means the invoice postage was paid and the request is in, anything else
 * that the payment failed. Going back returns to the order, or to the form to try again.
 */
public class RequestInvoiceResultActivity extends BaseActivity {
    private TitleBar mTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_invoice_result;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        ImageView ivStatus = findViewById(R.id.iv_order_status);
        TextView tvStatus = findViewById(R.id.tv_order_status);
        // A missing extra defaults to 1, so only an explicit 0 shows success; any other value,
        // such as 1 or -1, shows the failure icon and text.
        if (getIntent().getIntExtra("result", 1) == 0) {
            ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.pay_success_icon));
            tvStatus.setText("发票申请成功");
        } else {
            ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.pay_fail_icon));
            tvStatus.setText("支付失败");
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
        // Only finishes, like the back arrow; no other screen is started here.
        findViewById(R.id.tv_go_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Nothing to load, since the result arrives complete in the intent.
     */
    @Override
    public void requestData() {

    }
}
