/*
 * Pages through photo URLs in a ConvenientBanner, with each page built by
 * ShowPhotoBannerViewHolder from item_show_photo, dot indicators at the bottom, and the starting
 * page taken from the intent.
 */
package taldalor.com.xmen_android_customer.ui.activity.showphoto;

import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.viewpager.ShowPhotoBannerViewHolder;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

/**
 * Full-screen viewer of the photos in the "urls" extra, opened at the "position" extra; a tap on a
 * photo closes it.
 */
public class ShowPhotoActivity extends BaseActivity {

    private ConvenientBanner<String> mCbPhoto;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_photo;
    }

    @Override
    public void initView() {
        mCbPhoto = findViewById(R.id.cb_vp);
        // urls goes straight to setPages, so the caller must supply the "urls" list; position
        // defaults to 0, the first photo.
        List<String> urls = getIntent().getStringArrayListExtra("urls");
        int position = getIntent().getIntExtra("position", 0);
        mCbPhoto.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new ShowPhotoBannerViewHolder(itemView, mBaseActivity);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_show_photo;
            }
        }, urls).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setcurrentitem(position);
    }

    /**
     * Nothing is registered here; each page holder is given this activity through mBaseActivity.
     */
    @Override
    public void addClickListener() {

    }

    @Override
    public void requestData() {

    }
}
