/*
 * Shows the outcome screen after a withdrawal: it puts the nickname passed in the launching intent
 * into two name views and offers two ways to leave. ButterKnife binds the annotated view fields in
 * onCreate and routes taps on the wallet and history links to onViewClicked. Both links open
 * another page and finish this one. No data is fetched from the network.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.rockerhieu.emojicon.EmojiconTextView;

/**
 * 提现结果页面
 */
public class WithdrawResultActivity extends BaseActivity {

    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_success)
    LinearLayout mLlSuccess;
    @BindView(R.id.tv_oprate)
    TextView mTvOprate;
    @BindView(R.id.tv_mine_wallet)
    TextView mTvMineWallet;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_name_emoji)
    EmojiconTextView mTvNameEmoji;

    /**
     * Nickname read from the "nickName" intent extra; it is null when the launching intent did not
     * supply that extra.
     */
    private String name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw_success;
    }

    @Override
    public void initView() {
        //用户名
        name = getIntent().getStringExtra("nickName");
        // The same value goes to a plain TextView and to an emoji-capable view, so the name can be
        // shown either way by the layout.
        mTvName.setText(name);
        mTvNameEmoji.setText(name);
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                finish();
            }
        });

    }

    /**
     * Left empty because everything this screen shows comes from the intent.
     */
    @Override
    public void requestData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creates WithdrawResultActivity_ViewBinding, which fills every @BindView field and
        // attaches the click listeners that call onViewClicked.
        ButterKnife.bind(this);
    }



    /**
     * Each branch finishes this screen after starting the next page, so pressing back from the
     * wallet or history page does not return to the result screen.
     */
    @OnClick({R.id.tv_mine_wallet, R.id.tv_oprate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_wallet:
                startActivity(new Intent(mBaseActivity,MineWalletAcivity.class));
                finish();
                break;
            case R.id.tv_oprate:
                //提现记录
                startActivity(new Intent(mBaseActivity,WithDrawHistoryActivity.class));
                finish();
                break;
        }
    }


}
