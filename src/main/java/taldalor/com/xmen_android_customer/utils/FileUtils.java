/*
 * Saves bitmaps as PNG files in a folder on external storage and makes time-based file names.
 */
package taldalor.com.xmen_android_customer.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Folder on external storage that holds the resized copies of picked photos.
     */
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/xmen_customer/";

    /**
     * Saves the bitmap as SDPATH + name + ".PNG".
     */
    public static void saveBitmap(Bitmap bitmap, String name) throws IOException {
        File dir = new File(SDPATH);
        if (!dir.exists()) {
            // If the folder still does not exist afterwards, the FileOutputStream below throws
            // FileNotFoundException, an IOException.
            dir.mkdirs();
        }
        // A file of the same name is overwritten.
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".PNG"));
        try {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * A file name from the current time in milliseconds plus the given suffix, e.g. "1700000000000.png".
     */
    public static String getFileNameForSystemTime(String suffix) {
        // Two calls within the same millisecond give the same name.
        return System.currentTimeMillis() + suffix;
    }
}
