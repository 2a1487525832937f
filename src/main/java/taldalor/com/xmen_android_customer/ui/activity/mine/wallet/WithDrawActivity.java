/*
 * Lets the user withdraw wallet balance to a bound WeChat account. requestData loads the wallet,
 * which sets mCash to the withdrawable amount and, when the server returns one, the WeChat name
 * and openid. An AuthInfoBean delivered through EventBus replaces the name and openid after the
 * user taps the name to start WeChat authorization. The amount field is cut to seven characters
 * and the draw button is greyed out and made unclickable above 1000. Tapping the draw button runs
 * withDraw, which checks the input against mOpenId, mWxName and mWallet, sends the request, and on
 * success opens the result screen and posts UpWithDrawMessage.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mine.wallet.WalletInfoBean;
import taldalor.com.xmen_android_customer.data.request.WithdrawParams;
import taldalor.com.xmen_android_customer.data.wechat.AuthInfoBean;
import taldalor.com.xmen_android_customer.message.UpWithDrawMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.EditTextSetFilterUtils;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */

public class WithDrawActivity extends BaseActivity {
    TitleBar mTitleBar;
    TextView mTvWechatName;
    EditText mEtMoney;
    TextView mTvAll;
    LinearLayout mLDraw;
    TextView mTvUsable;
    TextView mTvSymbol;
    LinearLayout llAddNewAddress;
    EmojiconTextView mTvEmoji;

    /**
     * Name and openid of the WeChat account to pay into, set by getWalletInfo or getMessage and
     * read by withDraw; both must be non-empty before a withdrawal is sent.
     */
    private String mWxName;
    /**
     * Stays null until wallet info arrives or the special error code in getWalletInfo fills it,
     * and withDraw refuses any amount while it is null.
     */
    private WalletInfoBean mWallet;
    private String mOpenId;
    private AuthInfoBean mAuthInfoBean;

    /**
     * Withdrawable balance from the last wallet load, shown in mTvUsable and copied into the field
     * by the "all" button.
     */
    private double mCash;

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    public void initView() {
        EditTextSetFilterUtils.setEditTextFilter(mEtMoney);
    }

    /**
     * Takes any posted object but acts only on AuthInfoBean, on the main thread. Unlike
     * getWalletInfo, it updates both the emoji view and mTvWechatName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object message) {
        if (message instanceof AuthInfoBean) {
            AuthInfoBean messageBean = (AuthInfoBean) message;
            mWxName = messageBean.getNickname();
            mOpenId = messageBean.getOpenid();
            mTvEmoji.setText(mWxName);
            mTvWechatName.setText(mWxName);
        }
    }

    public static String stringToUnicode(String string) {
        StringBuffer unicode = new StringBuffer();
        for (int i = 0; i < string.length(); i++) {
            // 取出每一个字符
            char c = string.charAt(i);
            // 转换为unicode
            if (c > 255) {
                unicode.append("\\u" + Integer.toHexString(c));
            } else {
                unicode.append(string.charAt(i));
            }
        }
        return unicode.toString();
    }

    // 解码 unicode 为 字符串
    public static String unicodeToString(final String str) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))");
        Matcher matcher = pattern.matcher(str);
        char ch;
        String result = str;
        // The matcher walks the unchanged input while replacements go into result, so offsets
        // never shift. String.replace swaps every copy of the same escape at once, so later
        // matches of it find nothing left to replace.
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            result = result.replace(matcher.group(1), ch + "");
        }
        return result;
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //限制最多可以输入七位
                if (s.length() > 7) {
                    mEtMoney.setText(s.toString().substring(0, 7));
                    mEtMoney.setSelection(7);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit is strictly greater than 1000: "1000" leaves the button clickable and
                // "1000.01" greys it out and blocks clicks. withDraw checks the same limit again.
                if (NumberUtils.stringToDouble(s.toString()) > 1000) {
                    ToastUtils.showShortToast("提现金额不能大于1000.00元");
                    mTvSymbol.setTextColor(mBaseActivity.getResources().getColor(R.color.theme_color));
                    mLDraw.setBackground(mBaseActivity.getResources().getDrawable(R.drawable.grey_shape_corners_5));
                    mEtMoney.setTextColor(mBaseActivity.getResources().getColor(R.color.theme_color));
                    mLDraw.setClickable(false);
                } else {
                    mTvSymbol.setTextColor(mBaseActivity.getResources().getColor(R.color.text_color));
                    mLDraw.setBackground(mBaseActivity.getResources().getDrawable(R.drawable.black_shape_5));
                    mEtMoney.setTextColor(mBaseActivity.getResources().getColor(R.color.text_color));
                    mLDraw.setClickable(true);
                }
            }
        });
    }

    @Override
    public void requestData() {
        getWalletInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reached through the click listeners in WithDrawActivity_ViewBinding for the four ids below.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_emoji:
            case R.id.tv_wechat_name:
                // Starts a WeChat authorization with the userinfo scope. The name and openid on
                // screen change once an AuthInfoBean reaches getMessage.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AnXinWuYouAppliction.getWechatApi().sendReq(req);
                break;
            case R.id.tv_all:
                // Setting the text runs the TextWatcher, so a balance above 1000 also disables the
                // draw button.
                mEtMoney.setText("" + NumberUtils.roundDouble(mCash));
                break;
            case R.id.ll_draw:
                // withDraw() disables the button only once validation passes and the request is
                // sent; an API error re-enables it.
                withDraw();
                break;
            default:
                break;
        }
    }


    /**
     * The loading dialog is shown here and closed on both paths. addDisposable ties the request's
     * lifetime to the activity.
     */
    public void getWalletInfo() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getWalletInfo()
                .subscribeWith(new HttpResultObserver<WalletInfoBean>() {
                    @Override
                    public void onNext(WalletInfoBean bean) {
                        super.onNext(bean);

                        mWallet = bean;
                        mCash = mWallet.getWithdrawalAmount();
                        mTvUsable.setText("可提现余额" + NumberUtils.roundDouble(mCash) + "元");
                        // An empty server name keeps any name already set by getMessage. Only
                        // mTvEmoji is updated here, not mTvWechatName.
                        if (!TextUtils.isEmpty(bean.getWxName())) {
                            mWxName = bean.getWxName();
                            mTvEmoji.setText(mWxName);
                            mOpenId = bean.getOpenid();
                        }

                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        // For this one error code mWallet becomes an empty bean rather than null,
                        // so withDraw compares the amount against that bean's balance instead of
                        // stopping at the null check. Any other error shows the server message.
                        if (e.code == 20191009) {
                            mWallet = new WalletInfoBean();

                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                            mLoadingDialog.dismiss();
                        }
                    }
                }));
    }

    /**
     * The checks run in this order: empty input, unbound WeChat, zero, over balance or no wallet,
     * under 0.30, over 1000. With a balance of 5, "0" fails the zero check and "0.2" fails the
     * 0.30 check. params is filled before the amount checks but is sent only when all of them
     * pass.
     */
    public void withDraw() {
        WithdrawParams params = new WithdrawParams();
        String money = mEtMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShortToast("请输入提现金额");
            return;
        }
        double withdrawal = NumberUtils.stringToDouble(money);
        if (TextUtils.isEmpty(mOpenId) || mWxName.length() == 0) {
            ToastUtils.showShortToast("请绑定微信号");
            return;
        }
        params.setPayType(0);
        params.setOpenid(mOpenId);
        params.setWithdrawalAmount(withdrawal);
        params.setWxName(mWxName);

        if (withdrawal == 0) {
            ToastUtils.showShortToast("提现金额需不得为0");
            return;
        }
        if (mWallet == null || withdrawal > mWallet.getWithdrawalAmount()) {
            ToastUtils.showShortToast("提现金额不能大于可用余额");
            return;
        }
        if (withdrawal < 0.30) {
            ToastUtils.showShortToast("提现金额需大于0.30元");
            return;
        }
        if (withdrawal > 1000) {
            ToastUtils.showShortToast("提现金额需小于1000元");
            return;
        }

        // Blocks a second submit while the request is in flight. Success leaves the screen, and an
        // error turns the button back on.
        mLDraw.setClickable(false);
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().withdraw(params)
                .subscribeWith(new HttpResultObserver<Long>() {
                    @Override
                    public void onNext(Long bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        // Passes the nickname to WithdrawResultActivity, then posts
                        // UpWithDrawMessage so WithDrawHistoryActivity reloads from page 1, and
                        // closes this screen.
                        Intent intent = new Intent(mBaseActivity, WithdrawResultActivity.class);
                        intent.putExtra("nickName", mWxName);
                        startActivity(intent);
                        EventBus.getDefault().post(new UpWithDrawMessage());
                        finish();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        // For the first code the wallet is reloaded so the shown balance matches
                        // the server, then the server message is shown. The second code gets a
                        // fixed WeChat-rebind message.
                        if (e.code == 30120008) {
                            getWalletInfo();
                            ToastUtils.showShortToast(e.getMessage());
                        } else if (e.code == 30120010) {
                            ToastUtils.showShortToast("微信过期请重新绑定");
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                        // Every API error re-enables the draw button disabled before the request.
                        mLDraw.setClickable(true);
                    }
                }));
    }
}
