/*
 * Thin wrappers over SharedPreferences. Each call opens the named preference file in private mode,
 * then reads a key with a caller-supplied default or writes through an editor with apply.
 * putBase64Obj and getBase64Obj add Gson on top, storing an object as Base64-encoded JSON under a
 * string key, so both calls need the same file name, key and class. Reading a key with a getter of
 * a different type from the one it was written with throws ClassCastException.
 */
package taldalor.com.xmen_android_customer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.util.Map;

public class SPUtils {
    public static int getInt(Context context, String fileName, String key, int value){
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Returns value when the key is absent.
        return sp.getInt(key,value);
    }
    public static void putInt(Context context, String fileName, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key,value);
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value, but the write reports no failure.
        edit.apply();
    }

    public static long getLong(Context context, String fileName, String key, long value){
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getLong(key,value);
    }


    public static void putLong(Context context,String fileName,String key, long value){
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(key,value);
        edit.apply();
    }

    public static String getString(Context context,String fileName,String key,String value){
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A null default is allowed; getBase64Obj passes null to detect a missing key.
        return sp.getString(key,value);
    }

    public static void putString(Context context,String fileName,String key, String value){
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key,value);
        edit.apply();
    }

    public static boolean getBoolean(Context context,String fileName,String key, boolean value){
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getBoolean(key,value);
    }

    public static void putBoolean(Context context,String fileName,String key, boolean value){
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key,value);
        edit.apply();
    }


    public static void remove(Context context, String fileName, String key){
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(key);
        edit.apply();
    }


    public static void clearAll(Context context, String fileName){
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // Wipes every key in that file, not just those written through this class.
        edit.clear();
        edit.apply();
    }

    public static Map<String, ?> getAll(Context context, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Values in the returned map keep the types they were stored with.
        return sp.getAll();
    }

    public static void putBase64Obj(Context context, String simpleName, String key, Object obj) {
        // A null object is stored as an empty string, which getBase64Obj reads back as null.
        if (obj == null){
            putString(context,simpleName,key, "");
        }else {
            Gson gson = new Gson();
            String result = gson.toJson(obj);
            // The JSON bytes use the platform default charset, which the reader's new String must
            // match; Base64.DEFAULT may insert line breaks, which decode accepts.
            putString(context,simpleName,key, Base64.encodeToString(result.getBytes(),Base64.DEFAULT));
        }
    }

    public static <T>  T getBase64Obj(Context context,String simpleName, String key,Class<T> tClass) {
        String spObj = getString(context,simpleName,key, null);
        T obj = null;
        // A missing key (null) or the empty-string marker skips decoding and returns null.
        if(!TextUtils.isEmpty(spObj)){
            byte[] base64 = Base64.decode(spObj, Base64.DEFAULT);
            String jsonStr = new String(base64);

            Gson gson = new Gson();
            // JSON that Gson cannot map to tClass yields null instead of an exception.
            try{
                obj = gson.fromJson(jsonStr,tClass);
            }catch (Exception e){
                return obj;
            }
        }
        return obj;
    }
}
