package taldalor.com.xmen_android_customer.data.request;

public class ReceiveActivityAddressParams {

}
