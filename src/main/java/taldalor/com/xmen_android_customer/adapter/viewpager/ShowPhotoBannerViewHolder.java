/*
 * Binds one ConvenientBanner page to an image URL shown in a zoomable PhotoView. Each updateUI
 * call loads the URL through ImagLoader and installs a photo-tap listener that finishes the
 * Activity passed to the constructor; that listener is why the holder takes an Activity and not a
 * plain Context.
 */
package taldalor.com.xmen_android_customer.adapter.viewpager;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.bigkoo.convenientbanner.holder.Holder;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

public class ShowPhotoBannerViewHolder extends Holder<String> {

    /* 声明viewpager中的控件*/
    private com.github.chrisbanes.photoview.PhotoView mPhotoView;

    private Activity mContext;


    public ShowPhotoBannerViewHolder(View itemView, Activity context) {
        super(itemView);

        /* 实例化上下文和数据 */
        mContext = context;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView(View itemView) {

        // The page layout must contain photo_view, since updateUI loads into and listens on this
        // view.
        mPhotoView = itemView.findViewById(R.id.photo_view);

    }

    /**
     * 获取数据
     */
    @Override
    public void updateUI(String data) {

        /* 这里进行数据的处理 */
        ImagLoader.loadImg(mContext, data, mPhotoView);

        //点击退出
        mPhotoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // A tap anywhere on the photo closes the whole hosting Activity, not just this
                // page.
                mContext.finish();
            }
        });
    }

}
