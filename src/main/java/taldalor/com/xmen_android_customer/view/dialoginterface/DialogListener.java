/*
 * A single callback that passes any object back to whoever implements it.
 */
package taldalor.com.xmen_android_customer.view.dialoginterface;

/**
 * 功能：dialog相关
 */

public interface DialogListener {
    void refreshActivity(Object object);//刷新activity接口
}
