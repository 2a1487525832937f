/*
 * Data-free marker object; its class alone identifies the message.
 */
package taldalor.com.xmen_android_customer.message;

public class FinshActivityMessage {

    public FinshActivityMessage(){

    }

}
