/*
 * Shortcut built by hand: the constructor fixes the row type, and setters fill id, name and resId.
 * resId is an int resource id, so an unset one is 0, which names no resource.
 */
package taldalor.com.xmen_android_customer.data.home;

/**
 * One of the four shortcuts of the home page.
 */
public class ItemNormalHome extends BaseHomeDate {
    private int id;
    private String itemName;
    private int resId;

    public ItemNormalHome(int type) {
        super(type);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
