/*
 * Carries a versionCode int and a downloadUrl string, both exposed only through getters.
 */
package taldalor.com.xmen_android_customer.data.version;

public class VersionInfoBean {

    private int versionCode;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
