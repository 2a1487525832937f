/*
 * Declares the Retrofit GET endpoints for WeChat OAuth sign-in: exchanging an authorization code
 * for a token, refreshing that token, checking it, and reading the user's profile. Each @Query
 * argument is appended to the URL as a named query parameter. Because every path starts with a
 * slash, Retrofit resolves it from the host root of the base URL.
 */
package taldalor.com.xmen_android_customer.network.wehat;

import taldalor.com.xmen_android_customer.data.wechat.AuthBean;
import taldalor.com.xmen_android_customer.data.wechat.AuthInfoBean;
import taldalor.com.xmen_android_customer.data.wechat.WechatAccessTokenBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit leaves out a query parameter whose argument is null, so a null code, for example, sends
 * the token request without that parameter instead of failing in the client; the Gson converter
 * fills each return type.
 */
public interface WechatApiServices {


    /**
     * https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code
     * 获取登录凭证和用户openid
     *
     * @param appid      公众号的唯一标识
     * @param secret     密钥请保管好，不要在客户端存储
     * @param code       填写第一步获取的code参数
     * @param grant_type 可参考该公众号:authorization_code
     */
    @GET("/sns/oauth2/access_token")
    Observable<WechatAccessTokenBean> getAccessToken(@Query("appid") String appid,
                                     @Query("secret") String secret,
                                     @Query("code") String code,
                                     @Query("grant_type") String grant_type);

    /**
     * https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=APPID&grant_type=REFRESH_TOKEN&refresh_token=REFRESH_TOKEN
     * 刷新或续期 access_token 使用
     *
     * @param appid         公众号的唯一标识
     * @param grant_type    可参考该公众号:refresh_token
     * @param refresh_token 通过 access_token 接口获取的凭证
     */
    @GET("/sns/oauth2/refresh_token")
    Observable<String> refreshAccessToken(@Query("appid") String appid,
                             @Query("grant_type") String grant_type,
                             @Query("refresh_token") String refresh_token);


    /**
     * https://api.weixin.qq.com/sns/auth?access_token=ACCESS_TOKEN&openid=OPENID
     * 检验 access_token 是否有效
     *
     * @param access_token 微信接口调用授权登录接口所获取的接口调用凭据
     * @param openid       微信用户标识
     */
    @GET("/sns/auth")
    Observable<AuthBean> verificationAccessToken(@Query("access_token") String access_token,
                                    @Query("openid") String openid);

    /**
     * https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID
     * 获取用户个人信息（UnionID机制）
     */
    @GET("/sns/userinfo")
    Observable<AuthInfoBean> getUserInfo(@Query("access_token") String access_token,
                              @Query("openid") String openid);

}
