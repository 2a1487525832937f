/*
 * Checks that the photo viewer opens at the requested index and closes on a single tap. Two small
 * PNG files are written to the cache directory and passed as paths in the "urls" extra. The test
 * finds the ViewPager and its PhotoViews by walking the view tree. It then polls until one
 * PhotoView has a drawable, because the image load finishes outside the main looper's control. A
 * down/up pair at the centre of that view must finish the activity.
 */
package taldalor.com.xmen_android_customer.ui.activity.showphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import taldalor.com.xmen_android_customer.R;

/** Full-screen photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class ShowPhotoActivityTest {

    /**
     * Writes a 40x30 ARGB PNG and returns its path. try-with-resources closes the stream before
     * the path is handed out, so the file is complete when the viewer reads it.
     */
    private static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Depth-first, parent before children, including the root itself. Results come out in layout
     * order, so pagers.get(0) is the first ViewPager under cb_vp.
     */
    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    @Test
    public void opensAtTheChosenPhotoAndATapCloses() throws Exception {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(photo("a.png"));
        urls.add(photo("b.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPhotoActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        // Position 1 asks for the second photo, b.png.
        intent.putExtra("position", 1);
        ShowPhotoActivity activity = Robolectric.buildActivity(ShowPhotoActivity.class, intent).setup().get();

        List<View> pagers = new ArrayList<>();
        collect(activity.findViewById(R.id.cb_vp), ViewPager.class, pagers);
        // The index is taken modulo the list size, so the check still holds if the pager's item
        // index runs past the list. For example, item 3 with 2 photos maps to 1.
        assertEquals(1, ((ViewPager) pagers.get(0)).getCurrentItem() % urls.size());

        List<View> photos = new ArrayList<>();
        collect(pagers.get(0), PhotoView.class, photos);
        PhotoView shown = null;
        // Up to 300 rounds of idling plus a 10 ms sleep, about 3 s in total. Each round keeps the
        // last PhotoView in tree order that has a drawable, and the loop stops once one is found.
        for (int i = 0; i < 300 && shown == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            for (View view : photos) {
                if (((PhotoView) view).getDrawable() != null) {
                    shown = (PhotoView) view;
                }
            }
        }
        assertNotNull("no photo loaded", shown);
        assertFalse(activity.isFinishing());

        // A down and an up at the same centre point, 50 ms apart, form one tap. Idling the looper
        // for a second lets delayed tap handling run before finishing is checked.
        long now = SystemClock.uptimeMillis();
        float x = shown.getWidth() / 2f;
        float y = shown.getHeight() / 2f;
        shown.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shown.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
