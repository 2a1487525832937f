package taldalor.com.xmen_android_customer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "taldalor.com.xmen_android_customer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "official";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.1.1";
  public static final String API_HOST = "https://server.example/";
  public static final boolean LOG_DEBUG = true;
}
