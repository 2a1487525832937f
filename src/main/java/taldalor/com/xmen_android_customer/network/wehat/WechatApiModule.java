/*
 * Builds the WechatApiManager for WeChat API calls on first use and keeps it. getApiManager
 * creates it through initServices, which builds an OkHttp client and then a Retrofit instance for
 * BASE_URL. The client adds request headers, an on-disk response cache, inspector interceptors and
 * 60 second timeouts. restartApiManager drops the held manager, so the next getApiManager call
 * builds a new client; after the first call, that rebuild is the only way a changed BASE_URL takes
 * effect.
 */
package taldalor.com.xmen_android_customer.network.wehat;

import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.network.MyTrustManager;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WechatApiModule {
    //微信开放平台接口地址（在第一次请求前设置）
    public static String BASE_URL = "https://api.weixin.qq.com";
    private static WechatApiManager apiManager;

    /**
     * Checks for null a second time inside the class lock, so two first callers racing into the
     * lock do not each build a manager.
     */
    public static WechatApiManager getApiManager() {
        if (apiManager == null) {
            synchronized (WechatApiModule.class) {
                if (apiManager == null) {
                    WechatApiServices apiServices = initServices();
                    apiManager = new WechatApiManager(apiServices);
                }
            }
        }
        return apiManager;
    }

    public static WechatApiServices initServices() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // SPManger is read on every request, so a new token or member id applies without
                // rebuilding the client; the member id is appended to an empty string so it is
                // sent as text.
                builder.addHeader("token", SPManger.getTokenValue());
                builder.addHeader("platform", "6");
                builder.addHeader("versionCode", "11");
                builder.addHeader("memberId", "" + SPManger.getMemberId());
                return chain.proceed(builder.build());
            }
        };
        // Responses are cached in a responses folder under the app cache dir, capped at 10 * 1024
        // * 1024 = 10,485,760 bytes.
        File cacheDir = new File(AnXinWuYouAppliction.getContext().getCacheDir(), "responses");
        Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Network interceptors run in the order they are added, so the Stetho and Chuck inspectors
        // see each request after the header interceptor has added its headers; each timeout is
        // 60000 ms, which is 60 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(interceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(new ChuckInterceptor(AnXinWuYouAppliction.getContext()))
                .cache(cache)
                .retryOnConnectionFailure(true);
        OkHttpClient httpClient = builder.build();


        // BASE_URL is read here, at build time; the RxJava2 adapter lets service methods return
        // Observable, and Gson parses JSON bodies into the bean types.
        Retrofit rf = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return rf.create(WechatApiServices.class);
    }

    private static SSLSocketFactory createSSLSocketFactory() {

        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            TrustManager[] tm = {new MyTrustManager()};
            sc.init(null, tm, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ssfFactory;
    }

    /**
     * Leaves requests that are already running alone and only makes the next getApiManager call
     * rebuild everything.
     */
    public static void restartApiManager() {
        apiManager = null;
    }
}
