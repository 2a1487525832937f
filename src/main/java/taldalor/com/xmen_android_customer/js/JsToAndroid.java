/*
 * Exposes navigation and sharing actions to JavaScript in a WebView. Once an instance is added
 * with addJavascriptInterface, page script can call each @JavascriptInterface method by name, and
 * those calls arrive on a WebView background thread rather than the main thread. Most methods
 * build an explicit Intent carrying ids sent by the page and start an Activity through the stored
 * Context. Many first check CheckLoginStatus.isLogined() and open LoginActivity instead when the
 * user is not logged in. Share requests are packed into a ShareActivityBean and posted on the
 * default EventBus instead of being handled here.
 */
package taldalor.com.xmen_android_customer.js;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.ShareActivityBean;
import taldalor.com.xmen_android_customer.ui.activity.home.VipCardUpRecommendNewActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.mall.GoodsDetailsNewActivity;
import taldalor.com.xmen_android_customer.ui.activity.mall.GroupGoodsNewDetailActivity;
import taldalor.com.xmen_android_customer.ui.activity.mall.ShopCarActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.activityorder.ActivityOrderActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.activitythingorder.ActivityThingOrderActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.activitythingorder.ReceiveActActivity;
import taldalor.com.xmen_android_customer.ui.activity.order.OrderListActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.ActivityDetailsActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.StoreListActivity;
import taldalor.com.xmen_android_customer.utils.CallPhoneUtils;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.view.dialog.TipsDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.TipClickListener;

import org.greenrobot.eventbus.EventBus;

public class JsToAndroid {
    /**
     * Context used for every startActivity call and as the owner of the phone dialog; it is the
     * one passed to the constructor.
     */
    private Context mContext;
    /**
     * Replaced by each dianhua call; the dialog's button handlers dismiss whatever dialog this
     * field holds when they run.
     */
    private TipsDialog mCalldialog;

    public JsToAndroid(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Opens ActivityDetailsActivity for an activity chosen in the page; the page's type goes under
     * the extra actType, while the extra type is always 1 here.
     */
    @JavascriptInterface
    public void activityDetailsId(String activityName, long id, int type) {
        System.out.println(activityName + ",id=" + id + ",type=" + type);
        Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
        intent.putExtra("actId", id);
        intent.putExtra("actType", type);
        intent.putExtra("actName", activityName);
        intent.putExtra("type", 1);
        mContext.startActivity(intent);

    }

    /**
     * Opens GroupGoodsNewDetailActivity for a goods item in a group, with the channel extra fixed
     * to 1; compare goodsidChannel, which takes the channel from the page.
     */
    @JavascriptInterface
    public void goodsidGroupid(long goodsId, long groupId) {
        Intent intent = new Intent(mContext, GroupGoodsNewDetailActivity.class);
        intent.putExtra("channel", 1);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("groupId", groupId);
        mContext.startActivity(intent);

    }

    /**
     * Opens GoodsDetailsNewActivity with both goodsId and channel as sent by the page.
     */
    @JavascriptInterface
    public void goodsidChannel(long goodsId, int channel) {
        Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("channel", channel);
        mContext.startActivity(intent);

    }

    /**
     * Login gate: a logged-out user goes to LoginActivity, otherwise VipCardUpRecommendNewActivity
     * opens; orderList, shopCar, activityOrder and activitiesOrder repeat the same pattern with
     * their own targets.
     */
    @JavascriptInterface
    public void myPoster() {
        if (!CheckLoginStatus.isLogined()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, VipCardUpRecommendNewActivity.class);
            mContext.startActivity(intent);
        }

    }

    @JavascriptInterface
    public void orderList() {
        if (!CheckLoginStatus.isLogined()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {

            Intent intent = new Intent(mContext, OrderListActivity.class);
            mContext.startActivity(intent);
        }

    }

    @JavascriptInterface
    public void shopCar() {
        if (!CheckLoginStatus.isLogined()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {

            Intent intent = new Intent(mContext, ShopCarActivity.class);
            mContext.startActivity(intent);
        }

    }

    /**
     * After the login check, opens StoreListActivity for the activity id with type 3 and the
     * stored latitude and longitude as doubles.
     */
    @JavascriptInterface
    public void buyActivity(long actId) {

        if (!CheckLoginStatus.isLogined()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            double latdouble1;

            // TextUtils.isEmpty covers both null and the empty string, so a missing stored value
            // becomes 0. For example, a stored "31.23" gives 31.23, while a non-numeric string
            // makes Double.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(SPManger.getLat())) {
                latdouble1 = Double.valueOf(SPManger.getLat());
            } else {
                latdouble1 = 0;
            }

            double lngdouble1;
            // Longitude follows the same rule as latitude.
            if (!TextUtils.isEmpty(SPManger.getLng())) {
                lngdouble1 = Double.valueOf(SPManger.getLng());
            } else {
                lngdouble1 = 0;
            }
            Log.e("ActId", "id=" + actId);
            Intent intent = new Intent(mContext, StoreListActivity.class);
            intent.putExtra("actId", actId);
            intent.putExtra("type", 3);
            intent.putExtra("lat", latdouble1);
            intent.putExtra("lng", lngdouble1);
            mContext.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void activityOrder() {
        if (!CheckLoginStatus.isLogined()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ActivityOrderActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Asks for confirmation before dialling: the dialog shows the number, and only the sure button
     * calls CallPhoneUtils.callPhone; both buttons dismiss the dialog.
     */
    @JavascriptInterface
    public void dianhua(final String phone) {
        mCalldialog = new TipsDialog(mContext, "");
        mCalldialog.setClickListener(new TipClickListener() {
            @Override
            public void clickCancel(View view) {
                mCalldialog.dismiss();
            }

            @Override
            public void clickSure(View view) {
                CallPhoneUtils.callPhone(mContext, phone);
                mCalldialog.dismiss();
            }
        });
        mCalldialog.setContent("是否拨打电话:" + phone);
        mCalldialog.show();
    }

    /**
     * Does not share directly: packs the page's title, description, image URL, link and activity
     * id into a ShareActivityBean with type 0 and posts it on the default EventBus, where
     * registered subscribers receive it.
     */
    @JavascriptInterface
    public void shareNamePhotoLinkActId(String title, String desc, String imgUrl, String link, long actId) {
        Log.e("TAG", "title=" + title + ",id=" + actId + ",desc=" + desc + ",imgUrl=" + imgUrl + ",link=" + link);
        ShareActivityBean shareActivityBean = new ShareActivityBean();
        shareActivityBean.setActId(actId);
        shareActivityBean.setDesc(desc);
        shareActivityBean.setImgUrl(imgUrl);
        shareActivityBean.setLink(link);
        shareActivityBean.setTitle(title);
        shareActivityBean.setType(0);
        EventBus.getDefault().post(shareActivityBean);
    }

    /**
     * Dispatches on status: 0 goes through the login gate to ReceiveActActivity with the activity
     * id, 1 and 2 post a ShareActivityBean whose type equals the status, and any other value does
     * nothing.
     */
    @JavascriptInterface
    public void share2NamePhotoLinkActIdStatus(String title, String desc, String imgUrl, String link, long actId, int status) {
        if (status == 0) {
            if (!CheckLoginStatus.isLogined()) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, ReceiveActActivity.class);
                intent.putExtra("actId", actId);
                mContext.startActivity(intent);
            }
        } else if (status == 1) {
            // Only the status 1 branch logs the share fields.
            Log.e("TAG", "title=" + title + ",id=" + actId + ",desc=" + desc + ",imgUrl=" + imgUrl + ",link=" + link);
            ShareActivityBean shareActivityBean = new ShareActivityBean();
            shareActivityBean.setActId(actId);
            shareActivityBean.setDesc(desc);
            shareActivityBean.setImgUrl(imgUrl);
            shareActivityBean.setLink(link);
            shareActivityBean.setTitle(title);
            shareActivityBean.setType(1);
            EventBus.getDefault().post(shareActivityBean);
        } else if (status == 2) {
            ShareActivityBean shareActivityBean = new ShareActivityBean();
            shareActivityBean.setActId(actId);
            shareActivityBean.setDesc(desc);
            shareActivityBean.setImgUrl(imgUrl);
            shareActivityBean.setLink(link);
            shareActivityBean.setTitle(title);
            shareActivityBean.setType(2);
            EventBus.getDefault().post(shareActivityBean);
        }
    }

    /**
     * Same login gate, opening ActivityThingOrderActivity; activityOrder opens
     * ActivityOrderActivity instead.
     */
    @JavascriptInterface
    public void activitiesOrder() {
        if (!CheckLoginStatus.isLogined()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ActivityThingOrderActivity.class);
            mContext.startActivity(intent);
        }
    }

}
