/*
 * Declares an empty class in the dialog package, with no members.
 */
package taldalor.com.xmen_android_customer.view.dialog;

public class ChooseCarNewDialog {
}
