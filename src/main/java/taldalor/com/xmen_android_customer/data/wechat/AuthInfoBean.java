/*
 * Holds an openid and a nickname, each read through a getter only.
 */
package taldalor.com.xmen_android_customer.data.wechat;

public class AuthInfoBean {

    private String openid;
    private String nickname;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }
}
