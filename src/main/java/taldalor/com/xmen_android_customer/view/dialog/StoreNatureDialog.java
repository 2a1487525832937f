/*
 * Subclass of CommonBaseDialog that declares a BaseDialog field and overrides show and dismiss.
 */
package taldalor.com.xmen_android_customer.view.dialog;

/**
 * 门店的属性展示
 */
public class StoreNatureDialog extends CommonBaseDialog {

    private BaseDialog mBaseDialog;

    @Override
    public void show() {

    }

    @Override
    public void dismiss() {

    }
}
