/*
 * Holds the server, image, web and protocol page addresses as public static fields; none is final,
 * so any code can reassign them at runtime and later readers, such as OssConfig, see the new
 * value.
 */
package taldalor.com.xmen_android_customer.config;

/**
 * 用一个类来填写所有的接口路径
 */

public class UrlsManager {
    //活动订单详情页面
    public static String ACTIVITY_ORDER_DETAILS = "https://web.example/web/goodsOrderList.html?id=";

    /**
     * Same host as OSS_TOKEN_URL below; keep the two in step.
     */
    public static String BASE_URL = "https://server.example/";
    //OSS上传凭证的地址和OSS的访问域名（OssConfig读取）
    public static String OSS_TOKEN_URL = "https://server.example/oss/getAppToken";
    public static String OSS_ENDPOINT = "http://oss-cn-beijing.aliyuncs.com";
    /**
     * Ends in a slash, so a relative image path can be appended directly.
     */
    public static String IMG_URL = "https://images.example/";//线上的图片地址

    //协议相关的H5地址
    public static String USE_PRIVACY = "http://static.example/privateRules.html";
    public static String USER_SERVICE_PROTOCOL = "http://static.example/serviceRules.html";
    public static String MALL_VIP_PROTOCOL = "http://static.example/mallAgreement.html";


    public static String SHARE_BASE_URL = "https://web.example/";//分享首页地址


}
