/*
 * Reserves gaps around the items of a GridLayoutManager list and paints coloured strips into them.
 * getItemOffsets sizes the gaps with an edge-gap-plus-split scheme, leaving full-span items with
 * zero insets across the span axis. onDraw then reads those inset sizes back from the layout
 * manager to place one strip beside each child and, in some cases, a second strip between rows or
 * columns. Both methods cast the layout manager to GridLayoutManager, so no other layout manager
 * works.
 */
package taldalor.com.xmen_android_customer.view.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;

/**
 * 功能：给recyclerView加分割线可配置
 */

public class SpaceItemWhiteDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;
    /**
     * Colour used for every strip, built once in the constructor from the application context's
     * red colour resource. onDraw draws nothing when it is null or when nothing is laid out.
     */
    protected Drawable mDivider ;

    public SpaceItemWhiteDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        mDivider = new ColorDrawable(AnXinWuYouAppliction.getContext().getResources().getColor(R.color.red));

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
        if (mDivider == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int cols = layoutManager.getSpanCount();
        int childCount = parent.getChildCount();
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                // Half of how far the view's scaled horizontal insets exceed leftRight, plus half
                // a pixel for rounding. Example with cols=3, leftRight=30 and insets 30+10: 40*3/4
                // = 30, then +1-30 = 1, then /2 gives dl = 0.5, so the strip starts at the view's
                // right edge.
                float dl = (((float) (layoutManager.getLeftDecorationWidth(view) +
                        layoutManager.getRightDecorationWidth(view)) * cols / (cols + 1)) + 1f - leftRight) / 2f;
                // This is integer division: when the bottom inset equals topBottom the numerator
                // is 1, so dt is 0.
                int dt = (layoutManager.getBottomDecorationHeight(view) + 1 - topBottom) / 2;
                int postion = parent.getChildAdapterPosition(view);
                int spanSize = spanSizeLookup.getSpanSize(postion);
                int spanIndex = spanSizeLookup.getSpanIndex(postion, layoutManager.getSpanCount());
                boolean isFirstRaw = layoutManager.getSpanSizeLookup().getSpanGroupIndex(postion, cols) == 0;
                // An item in the first column draws one horizontal strip above its row, spanning
                // the parent's width minus the item's left inset on each side.
                if (spanIndex == 0) {
                    int left = layoutManager.getLeftDecorationWidth(view);
                    int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(view);
                    // The strip is topBottom tall and ends dt above the view's top.
                    int top = view.getTop() - dt - topBottom;
                    int bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                spanIndex += spanSize;

                // A vertical strip leftRight wide starts just past the item's right edge and
                // covers the gap to the next column, or the right margin.
                int left = (int) (view.getRight() + dl);
                int right = left + leftRight;
                int top = view.getTop();
                // In the first row the strip starts at the view's top; in later rows it starts dt
                // higher.
                if (!isFirstRaw) top = view.getTop() - dt;
                int bottom = view.getBottom() + dt;

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        } else {
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                // The sum is divided as an integer before it becomes a float, so dl is a whole
                // number; when the right inset equals leftRight, dl is 0.
                float dl = (layoutManager.getRightDecorationWidth(view) + 1 - leftRight) / 2;
                // Uses the same scaling as dl in the vertical branch, but without the rounding
                // pixel: insets 30+10, cols=3 and topBottom=30 give dt = 0.
                float dt = (((float) (layoutManager.getTopDecorationHeight(view) +
                        layoutManager.getBottomDecorationHeight(view)) * cols / (cols + 1)) - topBottom) / 2f;
                int postion = parent.getChildAdapterPosition(view);
                int spanSize = spanSizeLookup.getSpanSize(postion);
                int spanIndex = spanSizeLookup.getSpanIndex(postion, layoutManager.getSpanCount());
                boolean isFirstRaw = layoutManager.getSpanSizeLookup().getSpanGroupIndex(postion, cols) == 0;

                // A vertical strip leftRight wide sits just left of the item. It runs from the
                // view's right inset down to the parent's height minus the view's top inset.
                int left = (int) (view.getLeft() - dl) - leftRight;
                int right = left + leftRight;
                int top = layoutManager.getRightDecorationWidth(view);
                int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(view);
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);

                spanIndex += spanSize;
                // 最后一个span不画下方分割线
                if (spanIndex == cols) continue;
                left = view.getLeft();

                // Items in the first span group start flush with the view; all other items extend
                // left by dl.
                if (!isFirstRaw) left = (int) (view.getLeft() - dl);

                right = (int) (view.getRight() + dt);
                // The strip below the item starts dl under its bottom edge and is leftRight tall.
                top = (int) (view.getBottom() + dl);
                bottom = top + leftRight;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager layoutManager= (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params= (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position=parent.getChildAdapterPosition(view);
        int total=layoutManager.getSpanCount();
        if(layoutManager.getOrientation()== GridLayoutManager.VERTICAL){
            //第一行添加顶部间距
            if(layoutManager.getSpanSizeLookup().getSpanGroupIndex(position,total)==0){
                outRect.top=topBottom;
            }
            //其他设置间距
            outRect.bottom=topBottom;
            // Full-span items keep the zero side insets left by the super call.
            if(params.getSpanSize()!=total){
                outRect.left=(int) ((((float)(total-params.getSpanIndex())/total)*leftRight));
                outRect.right=(int) (((float)leftRight*(total+1)/total)-outRect.left);
            }

        }else {
            //第一列添加左侧间距
            if(layoutManager.getSpanSizeLookup().getSpanGroupIndex(position,total)==0){
                outRect.left=leftRight;
            }
            //其他设置间距
            outRect.right=leftRight;

            if(params.getSpanSize()!=total){
                // Example with total=3 and topBottom=30: span 0 gets top 30 and bottom 10, span 1
                // gets 20 and 20, and span 2 gets 10 and 30.
                outRect.top=(int)(((float)(total-params.getSpanIndex())/total)*topBottom);
                outRect.bottom=(int)((float)topBottom*(total+1)/total-outRect.top);
            }
        }
    }

}
