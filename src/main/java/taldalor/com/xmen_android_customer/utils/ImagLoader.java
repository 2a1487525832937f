/*
 * The public load methods differ only in the shape they ask for: plain, circle, or top corners
 * rounded. Network URLs go through one shared OkHttpClient and its asynchronous callback; file
 * paths are decoded on one background thread, one file at a time. Both routes end in show, which
 * posts to the main thread and turns the bitmap into a drawable of the requested shape.
 */
package taldalor.com.xmen_android_customer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an image from a URL (okhttp) or a local file on a background thread, decodes it and sets
 * it on the ImageView on the main thread. On failure the view keeps what it shows, unless the
 * caller names an error image.
 */
public class ImagLoader {

    private static final int PLAIN = 0;
    private static final int CIRCLE = 1;
    private static final int ROUND_TOP = 2;

    /**
     * Every view update is posted through this handler, because views may only be touched on the
     * main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so local files decode one after another in call order.
     */
    private static final ExecutorService FILE_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Created on first use by client() and shared by every request.
     */
    private static OkHttpClient sClient;

    public static void loadImg(Context context, String url, ImageView imageView) {
        load(context, url, imageView, PLAIN);
    }

    public static void loadCarImg(Context context, String url, ImageView imageView) {
        load(context, url, imageView, PLAIN);
    }

    public static void loadGoodImg(Context context, String url, ImageView imageView) {
        load(context, url, imageView, PLAIN);
    }

    public static void loadStoreImg(Context context, String url, ImageView imageView) {
        load(context, url, imageView, PLAIN);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, CIRCLE);
    }

    public static void LoadCircleImageUrl(Context context, String url, ImageView imageView) {
        load(context, url, imageView, CIRCLE);
    }

    /**
     * Rounds the two top corners, for cards whose image sits on top.
     */
    public static void loadTopRoundeImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, ROUND_TOP);
    }

    public static void loadCircleImageRs(Context context, int resId, ImageView imageView) {
        // decodeResource gives null for resources that are not bitmaps, such as vector or shape
        // XML; those are shown as they are, without the circle.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            imageView.setImageResource(resId);
        } else {
            imageView.setImageDrawable(toDrawable(context, bitmap, CIRCLE));
        }
    }

    public static void loadResourseImg(Context context, int resId, ImageView imageView, int errorResId) {
        imageView.setImageResource(resId);
    }

    public static void loadFileImg(Context context, File file, ImageView imageView, int errorResId) {
        // errorResId is shown when the path is missing, is not a regular file or cannot be
        // decoded.
        loadFile(context, file, imageView, PLAIN, errorResId);
    }

    /**
     * A string that is not an http(s) URL is taken as a local file path.
     */
    private static void load(final Context context, String url, final ImageView imageView, final int shape) {
        // A null url leaves the view unchanged.
        if (url == null) {
            return;
        }
        // HttpUrl.parse gives null for anything that is not an http or https URL, such as a plain
        // path like /sdcard/a.jpg, which then takes the file route with no error image.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            loadFile(context, new File(url), imageView, shape, 0);
            return;
        }
        client().newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            // A network failure leaves the view as it is.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp background thread, so decoding happens here and only the
                // result is posted.
                try {
                    if (response.isSuccessful()) {
                        byte[] bytes = response.body().bytes();
                        // decodeByteArray gives null for bytes that are not an image; with error
                        // id 0, show then changes nothing.
                        show(context, imageView, BitmapFactory.decodeByteArray(bytes, 0, bytes.length), shape, 0);
                    }
                } finally {
                    // Closing releases the connection even when the status is not successful or
                    // decoding throws.
                    response.close();
                }
            }
        });
    }

    private static void loadFile(final Context context, final File file, final ImageView imageView,
                                 final int shape, final int errorResId) {
        FILE_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // A missing path or a directory gives a null bitmap, which show treats like a
                // failed decode.
                Bitmap bitmap = file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
                show(context, imageView, bitmap, shape, errorResId);
            }
        });
    }

    private static void show(final Context context, final ImageView imageView, final Bitmap bitmap,
                             final int shape, final int errorResId) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // An errorResId of 0 means none, so a null bitmap then leaves the view untouched.
                if (bitmap != null) {
                    imageView.setImageDrawable(toDrawable(context, bitmap, shape));
                } else if (errorResId != 0) {
                    imageView.setImageResource(errorResId);
                }
            }
        });
    }

    private static Drawable toDrawable(Context context, Bitmap bitmap, int shape) {
        if (shape == CIRCLE) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
            drawable.setCircular(true);
            return drawable;
        }
        if (shape == ROUND_TOP) {
            // Corner radius is 6 dp; at density 3, 6 × 3 + 0.5 = 18.5 truncates to 18 px.
            return new BitmapDrawable(context.getResources(), roundTop(bitmap, DisplayUtils.dp2px(context, 6)));
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private static Bitmap roundTop(Bitmap bitmap, float radius) {
        // A new ARGB_8888 bitmap of the same size starts transparent, so the cut-off corners stay
        // see-through.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        // The eight radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top two corners are rounded.
        path.addRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CW);
        // The shader paints the source pixels inside the path; CLAMP would only matter outside the
        // bitmap, which the path never reaches.
        new Canvas(out).drawPath(path, paint);
        return out;
    }

    /**
     * synchronized so concurrent first calls create only one client.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }
}
