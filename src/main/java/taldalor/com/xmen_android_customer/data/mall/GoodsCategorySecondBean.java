/*
 * Read-only id, name and url of a second-level category, plus a select flag. The flag is the only
 * settable field and lasts only as long as this instance.
 */
package taldalor.com.xmen_android_customer.data.mall;

public class GoodsCategorySecondBean {

    private long id;
    private String name;
    private String url;
    private boolean select;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
