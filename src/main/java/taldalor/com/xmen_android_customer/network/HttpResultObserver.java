package taldalor.com.xmen_android_customer.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.utils.ToastUtils;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.observers.DisposableObserver;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

/**
 * Base subscriber that turns stream errors into toasts or EventBus posts and passes ApiException
 * cases to the subclass through apiError. onError picks a branch by exception type, then by code
 * for ApiException. onNext only logs, so a subclass must override it to use the results.
 */
public abstract class HttpResultObserver<T> extends DisposableObserver<T> {
    public abstract void apiError(ApiException e);

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        Log.e("TAG", "onNext:  ");
    }

    @Override
    public void onError(Throwable e) {
        Log.e("TAG", "onError:  "+e.getMessage());

        if (e instanceof ApiException) {
            ApiException error = (ApiException) e;
            // A server error code only shows a toast, and no_user only calls apiError; every other
            // code reaches apiError after any event post below.
            if (error.errorCode() == ApiErrorCode.error_sever ) {
                ToastUtils.showShortToast(R.string.error_server);
            } else if (error.errorCode() == ApiErrorCode.no_user) {
                apiError(error);
            } else {
                // Code -2 shows a generic toast before it is passed on to apiError.
                if (error.errorCode() == -2) {
                    ToastUtils.showShortToast("异常");
                } else if (error.errorCode() == ApiErrorCode.login) {
                    // The login event is posted only when a member id other than -1 and a
                    // non-empty token are stored; apiError runs in both cases.
                    if (SPManger.getMemberId() != -1 && !TextUtils.isEmpty(SPManger.getTokenValue())) {
                        EventBus.getDefault().post("登录");
                    }
                } else if (error.errorCode() == ApiErrorCode.system_maintenance) {
                    EventBus.getDefault().post("维护");
                }
                apiError(error);
            }
        } else if (e instanceof HttpException) {
            // An empty message falls back to the network_error resource. Retrofit messages such as
            // "HTTP 500 Internal Server Error" start with "HTTP" and are replaced by the
            // http_sever_error text.
            String errorMsg = TextUtils.isEmpty(e.getMessage()) ? getFormatString(R.string.network_error, "'请检查网络") : e.getMessage();
            if (errorMsg.startsWith("HTTP")) {
                errorMsg = getFormatString(R.string.http_sever_error, "");
            }
            int errorCode = ((HttpException) e).code();
            ToastUtils.showShortToast(errorMsg);
        } else if (e instanceof SocketTimeoutException) {
            ToastUtils.showShortToast(R.string.network_timeout);
        } else if (e instanceof IllegalStateException) {
            ToastUtils.showShortToast("数据转换异常");
        } else {

            // RxJava 2's error for a null onNext value is swallowed with no toast.
            if("onNext called with null. Null values are generally not allowed in 2.x operators and sources.".equals(e.getMessage())){

            }else {
                if (e instanceof UnknownHostException) {
                    ToastUtils.showShortToast("请检查手机网络连接是否正常");
                } else {
                    // Any other exception shows its raw message as the toast.
                    ToastUtils.showShortToast(e == null ? "e" : e.getMessage());
                }
            }
        }
    }

    /**
     * Fills the string resource's format placeholder with agr, and returns "" when no application
     * context is available, so the caller then toasts an empty string.
     */
    public String getFormatString(int stringId, String agr) {
        Context context = AnXinWuYouAppliction.getContext();
        if (context == null) {
            return "";
        }
        return context.getString(stringId, agr);
    }
}
