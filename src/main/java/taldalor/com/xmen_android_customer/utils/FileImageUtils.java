/*
 * Resolves a picked image Uri to a file system path.
 */
package taldalor.com.xmen_android_customer.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileImageUtils {

    /**
     * The file path behind a picked image: the path of a file: Uri, or the DATA column of a
     * content: Uri; null when the provider has none.
     */
    public static String getPath(Context context, Uri uri) {
        // file: Uris already carry the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // Any other scheme is queried; a null cursor means the provider could not answer.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                // Only the first row is read; getColumnIndexOrThrow throws if the provider has no
                // DATA column.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return null;
        } finally {
            // Closed on every path, including the early returns.
            cursor.close();
        }
    }
}
