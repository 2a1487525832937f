/*
 * Holds static lists shared by every user of the class and decodes image files at reduced size.
 * revitionImageSize reads only the image bounds first, doubles the sample size until both sides
 * fit, then decodes once with that size.
 */
package taldalor.com.xmen_android_customer.weight.ablum;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Photos of the store application screen: the uploaded photo URLs and the working lists of the
 * photo being processed, shared across the screen's instances.
 */
public class Bimp {

    public static int mMax = 0;

    public static List<String> mDrr = new ArrayList<>();

    public static List<Bitmap> mBmps = new ArrayList<>();

    public static List<String> mUrl = new ArrayList<>();

    /**
     * Decodes the image at path, halving its size until neither side exceeds 1000 px.
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // When the bounds pass finds no decodable image, the size stays at zero or below, so the
        // call fails before sampling.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Cannot decode image: " + path);
        }
        int sampleSize = 1;
        // Example: a 3000×2000 image tries sample 1 (3000 > 1000), then 2 (1500 > 1000), then
        // stops at 4, which gives 750×500.
        while (options.outWidth / sampleSize > 1000 || options.outHeight / sampleSize > 1000) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // The second decode can still fail after bounds were read; this is reported as the same
        // IOException.
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + path);
        }
        return bitmap;
    }
}
