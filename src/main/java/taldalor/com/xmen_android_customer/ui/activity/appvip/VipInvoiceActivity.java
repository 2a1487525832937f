/*
 * Shows an invoice form for a VIP card order, in a mode chosen by the "type" extra. initView reads
 * the fee, order id, order number, mode and card type from the Intent and displays the amount.
 * requestData then fills the form: mode 1 uses showVipInvoiceBean for this order, and any other
 * mode uses the getInvoiceMember response. Submitting checks four fields in turn and posts a
 * VipInvoiceBean built from them plus the Intent values. It goes to getVipInvoiceBean when
 * cardType is 0 and to getPurchaseVipInvoiceBean otherwise, and a success code closes the screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.vip.VipInvoiceBean;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.vipcard.InvoiceMemberInfo;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.RegexUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class VipInvoiceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_invoice_money)
    TextView mTvInvoiceMoney;
    @BindView(R.id.tv_invoice_type)
    TextView mTvInvoiceType;
    @BindView(R.id.rb_people)
    RadioButton mRbPeople;
    @BindView(R.id.rb_company)
    RadioButton mRbCompany;
    @BindView(R.id.rb_single)
    RadioButton rbSingle;
    @BindView(R.id.rg_revenue)
    RadioGroup mRgRevenue;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_card_num)
    EditText mEtCardNum;
    @BindView(R.id.et_recipient)
    EditText mEtRecipient;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Read from the "payFee" extra, default 0; it is shown formatted and sent as the invoice
     * amount.
     */
    private double mInvoiceFee;//实付款
    /**
     * Read from the "cardOrderId" extra, default 0; it keys both the mode-1 lookup and every
     * submitted invoice.
     */
    private long mCardOrderId;//订单号
    /**
     * Read from the "orderNo" extra and passed through unchanged on both submit paths.
     */
    private String orderNo;//应该是订单号
    /**
     * Read once in initView; it decides which request fills the form and whether the name and
     * email fields are editable.
     */
    private int mType;//0可编辑，1查看已开发票
    private int cardType;//0走普通发票接口，其他走购买发票接口

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_vip_invoice;
    }

    @Override
    public void initView()
    {
        // Company starts out checked, with the white text that marks the selected option;
        // onViewClicked swaps the colours when the choice changes.
        mRbCompany.setChecked(true);
        mRbCompany.setTextColor(getResources().getColor(R.color.white_color));
        mInvoiceFee = getIntent().getDoubleExtra("payFee", 0);
        mCardOrderId = getIntent().getLongExtra("cardOrderId", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        mType = getIntent().getIntExtra("type", 0);
        cardType = getIntent().getIntExtra("cardType", 0);
        // Mode 0 enables the name and email fields; any other mode disables them.
        if (mType == 0) {
            mEtRecipient.setEnabled(true);
            mEtCompanyName.setEnabled(true);
            mEtRecipient.setEnabled(true);
        } else {
            mEtRecipient.setEnabled(false);
            mEtCompanyName.setEnabled(false);
            mEtRecipient.setEnabled(false);
        }
        // The amount shown is display-only; submit sends mInvoiceFee rather than reading this
        // view.
        mTvInvoiceMoney.setText("¥ " + NumberUtils.formatPrice(mInvoiceFee));
    }

    @Override
    public void addClickListener()
    {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view)
            {
                finish();
            }
        });
    }

    @Override
    public void requestData()
    {
        // Mode 1 shows an invoice already issued for this order; any other value pre-fills the
        // form from getInvoiceMember.
        if (mType == 1) {
            requestInvoiceBean();
        } else {
            requestInvoiceMemberInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * The radio cases set the checked state and swap the text colours by hand; the submit case
     * picks an endpoint by cardType.
     */
    @OnClick({R.id.rb_people, R.id.rb_company, R.id.tv_submit})
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.rb_people://个人
                mRbPeople.setChecked(true);
                mRbPeople.setTextColor(getResources().getColor(R.color.white_color));
                mRbCompany.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case R.id.rb_company://公司
                mRbCompany.setChecked(true);
                mRbCompany.setTextColor(getResources().getColor(R.color.white_color));
                mRbPeople.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case R.id.tv_submit://提交
                // cardType 0 goes to subRequest and any other value to subPurchaseRequest; both
                // check and build the bean the same way.
                if (cardType == 0) {
                    subRequest();
                } else {
                    subPurchaseRequest();
                }
                break;
        }
    }

    private void requestInvoiceBean()
    {
        mLoadingDialog.show();
        // Fetches the saved invoice for the member id and mCardOrderId, then copies its number,
        // header, email and mobile into the form.
        addDisposable(ApiModule.getApiManager().showVipInvoiceBean(SPManger.getMemberId(), mCardOrderId)
                .subscribeWith(new HttpResultObserver<VipInvoiceBean>() {
                    @Override
                    public void onNext(VipInvoiceBean result) {
                        super.onNext(result);
                        mLoadingDialog.dismiss();
                        mEtCardNum.setText(result.getInvoiceNo());
                        mEtCompanyName.setText(result.getInvoiceHeader());
                        // mEtRecipient holds the receiving email address, as the email check on
                        // submit shows.
                        mEtRecipient.setText(result.getReceiveEmail());
                        mEtPhone.setText(result.getReceiveMobile());
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    private void subRequest()
    {
        // Text is used as typed, without trimming, so input of only spaces counts as non-empty for
        // the name and number checks.
        String name = mEtCompanyName.getText().toString();
        String no = mEtCardNum.getText().toString();
        String receiveEmail = mEtRecipient.getText().toString();
        String phone = mEtPhone.getText().toString();

        // The checks run in order: name, number, email format, phone. The first one that fails
        // shows its toast and returns, so each tap shows at most one message.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入公司或个人姓名");
            return;
        }
        if (TextUtils.isEmpty(no)) {
            ToastUtils.showShortToast("请输入公司税号或个人身份证号");
            return;
        }
        if (!RegexUtils.emailFormat(receiveEmail)) {
            ToastUtils.showShortToast("请输入正确邮箱格式");
            return;
        }
        if (!RegexUtils.checkCellPhone(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }
        // The bean combines the four form values with mCardOrderId, mInvoiceFee and orderNo from
        // the Intent.
        VipInvoiceBean invoiceBean = new VipInvoiceBean();
        invoiceBean.setCardOrderId(mCardOrderId);
        invoiceBean.setInvoiceAmount(mInvoiceFee);
        invoiceBean.setInvoiceHeader(name);
        invoiceBean.setInvoiceNo(no);
        invoiceBean.setReceiveEmail(receiveEmail);
        invoiceBean.setOrderNo(orderNo);
        invoiceBean.setReceiveMobile(phone);
        // The loading dialog appears only after all checks pass, so a rejected form never shows
        // it.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getVipInvoiceBean(invoiceBean)
                .subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData data) {
                        super.onNext(data);
                        mLoadingDialog.dismiss();
                        // Code 0 means success: it shows a toast and closes. Any other code shows
                        // the server's msg and leaves the form open for another try.
                        if (data.getCode() == 0) {
                            ToastUtils.showShortToast("发票申请成功");
                            finish();
                        } else {
                            ToastUtils.showShortToast(data.getMsg());
                        }
                    }

                    // Network or parsing failures dismiss the dialog and show the throwable's
                    // message.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    private void requestInvoiceMemberInfo()
    {
        mLoadingDialog.show();
        // Takes no order or member argument and fills the same four fields that requestInvoiceBean
        // fills.
        addDisposable(ApiModule.getApiManager().getInvoiceMember()
                .subscribeWith(new HttpResultObserver<InvoiceMemberInfo>() {
                    @Override
                    public void onNext(InvoiceMemberInfo result) {
                        super.onNext(result);
                        mLoadingDialog.dismiss();
                        mEtCompanyName.setText(result.getInvoiceHeader());
                        mEtCardNum.setText(result.getInvoiceNo());
                        mEtRecipient.setText(result.getReceiveEmail());
                        mEtPhone.setText(result.getReceiveMobile());
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    /**
     * Uses the same checks and the same bean as subRequest; only the endpoint,
     * getPurchaseVipInvoiceBean, is different.
     */
    private void subPurchaseRequest()
    {
        String name = mEtCompanyName.getText().toString();
        String no = mEtCardNum.getText().toString();
        String receiveEmail = mEtRecipient.getText().toString();
        String phone = mEtPhone.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入公司或个人姓名");
            return;
        }
        if (TextUtils.isEmpty(no)) {
            ToastUtils.showShortToast("请输入公司税号或个人身份证号");
            return;
        }
        if (!RegexUtils.emailFormat(receiveEmail)) {
            ToastUtils.showShortToast("请输入正确邮箱格式");
            return;
        }
        if (!RegexUtils.checkCellPhone(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }
        VipInvoiceBean invoiceBean = new VipInvoiceBean();
        invoiceBean.setCardOrderId(mCardOrderId);
        invoiceBean.setInvoiceAmount(mInvoiceFee);
        invoiceBean.setInvoiceHeader(name);
        invoiceBean.setInvoiceNo(no);
        invoiceBean.setReceiveEmail(receiveEmail);
        invoiceBean.setOrderNo(orderNo);
        invoiceBean.setReceiveMobile(phone);
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getPurchaseVipInvoiceBean(invoiceBean)
                .subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData data) {
                        super.onNext(data);
                        mLoadingDialog.dismiss();
                        // Same success handling as subRequest: code 0 closes the screen, and
                        // anything else shows the server message.
                        if (data.getCode() == 0) {
                            ToastUtils.showShortToast("发票申请成功");
                            finish();
                        } else {
                            ToastUtils.showShortToast(data.getMsg());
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
