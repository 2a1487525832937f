/*
 * Builds an OSS client whose credential provider fetches tokens from the UrlsManager token URL and
 * whose endpoint and limits are fixed here; each call makes a new client.
 */
package taldalor.com.xmen_android_customer.config;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;

/**
 * OSS文件的工具类
 */

public class OssConfig {
    public static OSS configOss(Context context, int type) {
        // The stored member id fills the staffId parameter; before one is saved it is -1, giving
        // staffId=-1.
        String url = UrlsManager.OSS_TOKEN_URL + "?staffId=" + SPManger.getMemberId();
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(url);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        return new OSSClient(context, UrlsManager.OSS_ENDPOINT, credentialProvider, conf);
    }
}
