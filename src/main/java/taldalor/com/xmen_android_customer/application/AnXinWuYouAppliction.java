/*
 * Application subclass that, at process start, parses the bundled province/city/district JSON
 * asset into Constant.provinceBeans, then starts the QR scanner, Umeng analytics and sharing,
 * Bugly crash reporting and the X5 web core, and finally registers the WeChat API. It stores
 * itself and the WeChat API handle in static fields; both static getters return null until
 * onCreate has run.
 */
package taldalor.com.xmen_android_customer.application;

import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.io.IOException;
import java.util.List;

import cn.addapp.pickers.util.ConvertUtils;
import taldalor.com.xmen_android_customer.config.Constant;
import taldalor.com.xmen_android_customer.data.chinacity.ProvinceBean;

public class AnXinWuYouAppliction extends MultiDexApplication {
    private static AnXinWuYouAppliction mContext;

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static IWXAPI mWXapi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getContext() already works for any code reached during the remaining
        // setup.
        mContext = this;
        // The province / city / district tree that store addresses and the city chooser read.
        try {
            // On an IOException the stack trace is printed, provinceBeans is not assigned, and
            // startup continues.
            Constant.provinceBeans = new Gson().fromJson(ConvertUtils.toString(getAssets().open("chinaZoom.json")),
                    new TypeToken<List<ProvinceBean>>() {}.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        ZXingLibrary.initDisplayOpinion(this);//扫码
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng",UMConfigure.DEVICE_TYPE_PHONE,"");
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setDebugMode(true);//打开日志
        UMShareAPI.get(this);
        //设置微信
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);//腾讯Bugly

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        //x5内核初始化回调
        QbSdk.PreInitCallback cb= new QbSdk.PreInitCallback(){
            @Override
            public void onViewInitFinished(boolean success) {
                // x5內核初始化完成的回调
                Log.e("apptbs", " onViewInitFinished is " + success);
            }
            @Override
            public void onCoreInitFinished() {
            }
        };

        // Registered before initX5Environment so the download and install callbacks are in place
        // when initialization starts.
        QbSdk.setTbsListener(new TbsListener() {
            // 下载进度更新时回调
            @Override
            public void onDownloadProgress(int i) {
                Log.d("apptbs", "onDownloadProgress:" + i);
            }
            // 下载完成时回调
            @Override
            public void onDownloadFinish(int i) {
                Log.d("apptbs", "onDownloadFinish");
            }
            // 安装完成时回调
            @Override
            public void onInstallFinish(int i) {
                Log.d("apptbs", "onInstallFinish");
            }
        });


        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(),  cb);

        // Runs last, after every SDK above has been set up.
        init();

    }
    /**
     * Creates the WeChat API object with signature checking enabled and registers APP_ID with it,
     * so getWechatApi() returns a ready handle.
     */
    private void init() {
        //通过WXAPIFactory工厂获取IWXApI的示例
        mWXapi = WXAPIFactory.createWXAPI(this, APP_ID,true);
        //注册到微信
        mWXapi.registerApp(APP_ID);

    }
    public static AnXinWuYouAppliction getContext() {
        return mContext;
    }
    public static IWXAPI getWechatApi(){
        return mWXapi;
    }

}
