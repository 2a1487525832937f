/*
 * Wraps the Retrofit service for the WeChat OAuth endpoints so that each public call does its
 * network work on the RxJava io scheduler and delivers its result on the Android main thread. The
 * service comes in through the constructor. Each public method passes its arguments unchanged to
 * the matching service method and then composes the shared scheduler transformer, so callers can
 * update views directly in their observers.
 */
package taldalor.com.xmen_android_customer.network.wehat;

import android.util.Log;

import taldalor.com.xmen_android_customer.base.data.BaseData;
import taldalor.com.xmen_android_customer.data.wechat.AuthBean;
import taldalor.com.xmen_android_customer.data.wechat.AuthInfoBean;
import taldalor.com.xmen_android_customer.data.wechat.WechatAccessTokenBean;
import taldalor.com.xmen_android_customer.network.ApiErrorCode;
import taldalor.com.xmen_android_customer.network.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WechatApiManager {
    /**
     * Set once by the constructor and used by every public method, so it must not be null.
     */
    private WechatApiServices mApiServices;


    public WechatApiManager(WechatApiServices services) {
        mApiServices = services;

    }

    /**
     * 处理请求结果
     */
    private <T> Observable<T> doResult(final BaseData<T> data) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) throws Exception {
                Log.e("TAG", "data.getStatus()=" + data.getCode());
                if (data.getCode() == ApiErrorCode.success_code) {
                    e.onNext(data.getData());
                } else {
                    e.onError(new ApiException(data.getMsg(), data.getCode()));
                }
                // TODO 暂时没做完成回调
            }
        });
    }

    /**
     * 线程转换
     */
    private <T> ObservableTransformer<T, T> applyScheduer() {

        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {

                // subscribeOn moves the HTTP call off the main thread, where Android forbids
                // network access; observeOn moves onNext and onError back to the main thread for
                // UI work.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }

        };
    }

    //获取登录凭证和用户openid
    public Observable<WechatAccessTokenBean> getAccesToken(String appid, String secret, String code,
                                                           String grant_type) {
        // The other three methods follow the same pattern: they forward their arguments, then
        // apply the io-to-main scheduling.
        return mApiServices.getAccessToken(appid, secret, code, grant_type).compose(applyScheduer());
    }


    //刷新或续期 access_token 使用
    public Observable<String> refreshAccessTokem(String appid, String grant_type, String refresh_token) {
        return mApiServices.refreshAccessToken(appid, grant_type, refresh_token).compose(applyScheduer());
    }


    //检验 access_token 是否有效
    public Observable<AuthBean> verificationAccessToken(String access_token, String openid) {
        return mApiServices.verificationAccessToken(access_token, openid).compose(applyScheduer());
    }


    //获取用户个人信息（UnionID机制）
    public Observable<AuthInfoBean> getUserInfo(String access_token, String openid) {
        return mApiServices.getUserInfo(access_token, openid).compose(applyScheduer());
    }
}
