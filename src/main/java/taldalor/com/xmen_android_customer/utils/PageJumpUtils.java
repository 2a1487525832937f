/*
 * Starts the activity given by a class from a context, and jumpSuccess also passes an int under
 * the "type" extra for the target to read.
 */
package taldalor.com.xmen_android_customer.utils;

import android.content.Context;
import android.content.Intent;

public class PageJumpUtils {

    public static void jumpSuccess(Context context, Class clazz, int type){
        Intent intent = new Intent(context, clazz);

        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    public static void jump(Context context, Class clazz){
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

}
