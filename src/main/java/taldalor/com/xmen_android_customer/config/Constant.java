package taldalor.com.xmen_android_customer.config;

import taldalor.com.xmen_android_customer.data.chinacity.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Values shared across screens for the life of the process.
 */
public class Constant {

    /**
     * 1 when the last login gave the member a free VIP card; the screen that shows the gift dialog
     * sets it back to 0.
     */
    public static int isGive;

    /**
     * The province / city / district tree the store addresses are matched against; empty until
     * it is loaded.
     */
    public static List<ProvinceBean> provinceBeans = new ArrayList<>();
}
