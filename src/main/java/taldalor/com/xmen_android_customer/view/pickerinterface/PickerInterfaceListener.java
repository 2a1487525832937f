package taldalor.com.xmen_android_customer.view.pickerinterface;

/**
 * 滑轮选择回调
 */
public interface PickerInterfaceListener {
    /**
     * 返回当前选中position
     */
    void selectPosition(int position);

}
