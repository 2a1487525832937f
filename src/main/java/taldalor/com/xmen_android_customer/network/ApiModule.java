/*
 * Builds and caches the main ApiManager, whose OkHttp client adds token, platform, versionCode and
 * memberId headers to every request. getApiManager creates the instance lazily, checking for null
 * before and inside a lock on the class. restartApiManager drops the cached instance, so the next
 * getApiManager call builds a fresh client. Requests go through the network interceptors in the
 * order they are added: body logging, header injection, Stetho, then Chuck. The client uses
 * 60-second timeouts and a 10 MiB response cache.
 */
package taldalor.com.xmen_android_customer.network;

import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;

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

public class ApiModule {
    private static ApiManager apiManager;

    public static ApiManager getApiManager() {
        if (apiManager == null) {
            synchronized (ApiModule.class) {
                // The second check stops two threads that both passed the first null check from
                // each creating an ApiManager.
                if (apiManager == null) {
                    apiManager = new ApiManager(initServices());
                }
            }
        }
        return apiManager;
    }

    public static ApiServices initServices() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // The token and member id are read from SPManger on each request, so changes after
                // login take effect without rebuilding the client.
                builder.addHeader("token", SPManger.getTokenValue());
                builder.addHeader("platform", "6");
                // The version is sent as the fixed string "11" on every request, whatever the
                // installed build is.
                builder.addHeader("versionCode", "11");
                // Concatenating with "" turns the id into its decimal text, so id 42 is sent as
                // "42" and -1 as "-1".
                builder.addHeader("memberId", SPManger.getMemberId() + "");
                return chain.proceed(builder.build());
            }
        };
        // The application context must already be available; cached responses go to a "responses"
        // folder under the app cache directory.
        File httpCacheDirectory = new File(AnXinWuYouAppliction.getContext().getCacheDir(), "responses");
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(logging)
                .addNetworkInterceptor(interceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(new ChuckInterceptor(AnXinWuYouAppliction.getContext()))
                .cache(cache)
                .retryOnConnectionFailure(true);//在客户端连接失败的情况下，是否重试，默认为true!
        OkHttpClient client = builder.build();


        // Retrofit rejects a BASE_URL that does not end with "/". Gson handles the JSON bodies,
        // and the RxJava2 adapter lets service methods return Rx streams.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(UrlsManager.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiServices.class);
    }

    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, new TrustManager[]{new MyTrustManager()}, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return sSLSocketFactory;
    }

    /**
     * Only clears the cached reference; callers that still hold the old ApiManager keep using its
     * old client and headers.
     */
    public static void restartApiManager() {
        apiManager = null;
    }

}
