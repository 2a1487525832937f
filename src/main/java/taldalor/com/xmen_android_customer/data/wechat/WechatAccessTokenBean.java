/*
 * Holds access_token and openid; the snake_case field name is kept in its getter, getAccess_token.
 */
package taldalor.com.xmen_android_customer.data.wechat;

public class WechatAccessTokenBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
