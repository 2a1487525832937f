/*
 * Builds and caches one ApiManager that wraps a Retrofit ApiServices proxy, whose OkHttp client
 * adds token and platform headers to each request. getApiManager creates the instance lazily,
 * checking for null before and inside a lock on the class. initServices can also be called
 * directly, and each call builds a new client, cache and proxy.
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
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiLoginModule {
    private static ApiManager apiManager;

    /**
     * The outer null check skips the lock once the instance exists; the inner check stops two
     * threads that both saw null from each building a client.
     */
    public static ApiManager getApiManager() {
        if (apiManager == null) {
            synchronized (ApiLoginModule.class) {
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
                // The token is read on every request, so a token saved after the client was built
                // is still sent.
                builder.addHeader("token", SPManger.getTokenValue());
                builder.addHeader("platform", "6");

                return chain.proceed(builder.build());
            }
        };
        // Requires the application context to be set before the first call; responses are cached
        // under the app cache directory, up to 10 MiB.
        File httpCacheDirectory = new File(AnXinWuYouAppliction.getContext().getCacheDir(), "responses");
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Network interceptors run in the order they are added, so Stetho and Chuck see the
        // request after the token and platform headers are added; each timeout is 60 seconds, and
        // a failed connection is retried.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(logging)
                .addNetworkInterceptor(interceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(new ChuckInterceptor(AnXinWuYouAppliction.getContext()))
                .cache(cache)
                .retryOnConnectionFailure(true);

        OkHttpClient client = builder.build();

        // Retrofit requires BASE_URL to end with "/". Gson converts the bodies, and the RxJava2
        // adapter lets ApiServices methods return Rx types.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(UrlsManager.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(ApiServices.class);
    }
}
