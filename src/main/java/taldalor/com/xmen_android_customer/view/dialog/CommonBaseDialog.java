/*
 * Abstract show/dismiss contract that every dialog wrapper in this package implements.
 */
package taldalor.com.xmen_android_customer.view.dialog;

public abstract class CommonBaseDialog {
    public abstract void show();

    public abstract void dismiss();
}
