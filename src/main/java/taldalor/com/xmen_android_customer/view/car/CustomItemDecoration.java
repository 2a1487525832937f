/*
 * Draws letter headers above groups in a brand list sorted by first letter. getItemOffsets
 * reserves a strip above each row that opens a group, and onDraw fills that strip with the
 * background and the letter above the group's first item. Group starts are found on demand by
 * walking back through neighbours with the same resolved letter, and nothing is cached between
 * passes.
 */
package taldalor.com.xmen_android_customer.view.car;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.addcar.CarBrandBean;

import java.util.List;

/**
 * 品牌列表按首字母分组，在每组第一行上方画出字母标题
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The caller's list itself is kept, not copied, so edits to it show on the next layout.
     * setDatas must run before the list first draws.
     */
    private List<CarBrandBean> mDatas;
    /*** 有标题的字母，不在其中的首字母归到#组*/
    private String mLetters;
    private Paint mBgPaint = new Paint();
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTitleHeight;
    private int mTextPadding;

    public CustomItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        mTextPadding = (int) (15 * density);
        mBgPaint.setColor(context.getResources().getColor(R.color.background_color));
        mTextPaint.setColor(context.getResources().getColor(R.color.text_light_color));
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDatas(List<CarBrandBean> datas, String letters) {
        mDatas = datas;
        mLetters = letters;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isFirstRowOfGroup(parent, position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && position < mDatas.size() && position == groupStart(position)) {
                // The header's bottom edge is the child's top less its top margin, so the strip
                // sits exactly in the gap getItemOffsets reserved.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                c.drawRect(left, bottom - mTitleHeight, right, bottom, mBgPaint);
                Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
                // Centres the glyphs in the strip. With bottom 500, height 90, ascent -39 and
                // descent 10, the middle is 455 and the baseline is 469.5.
                float baseline = bottom - mTitleHeight / 2f - (metrics.ascent + metrics.descent) / 2;
                c.drawText(letterOf(position), left + mTextPadding, baseline, mTextPaint);
            }
        }
    }

    private String letterOf(int position) {
        String letter = mDatas.get(position).getFirstLetter();
        if (letter == null || !mLetters.contains(letter)) {
            return "#";
        }
        return letter;
    }

    /**
     * Items must be sorted so that each letter forms one run. For letters A,A,B,B,B, position 4
     * walks back to 2. A letter split into two runs gets two headers.
     */
    private int groupStart(int position) {
        String letter = letterOf(position);
        int start = position;
        while (start > 0 && letter.equals(letterOf(start - 1))) {
            start--;
        }
        return start;
    }

    /**
     * 网格中与组内第一项同一行的项都留出标题高度，这一行才对齐
     */
    private boolean isFirstRowOfGroup(RecyclerView parent, int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return false;
        }
        int start = groupStart(position);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            int spanCount = manager.getSpanCount();
            // Rows are compared by span group. With 3 spans and a group starting at position 6,
            // items 6 to 8 share row 2 and get the offset, but item 9 does not. Only item 6 draws
            // the header, across the full width.
            return lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(start, spanCount);
        }
        return position == start;
    }
}
