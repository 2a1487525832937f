/*
 * Pairs an image URL with a name; both are set once in the constructor, and neither has a setter.
 */
package taldalor.com.xmen_android_customer.data.vipcard;

public class PrivilegeListBean {

    private String imgUrl;
    private String name;

    public PrivilegeListBean(String imgUrl, String name) {
        this.imgUrl = imgUrl;
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }
}
