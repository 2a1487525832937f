package taldalor.com.xmen_android_customer.view.dialoginterface;

import android.view.View;

/**
 * Callbacks for the car operation dialog, one per button: set as default, delete, cancel.
 */
public interface DialogCarOpratingListener {
    /**
     * 设为默认车辆
     * @param view
     */
    void setDefault(View view);

    /**
     * 删除车辆信息
     * @param view
     */
    void setDelete(View view);

    /**
     * 取消
     * @param view
     */
    void setCancel(View view);
}
