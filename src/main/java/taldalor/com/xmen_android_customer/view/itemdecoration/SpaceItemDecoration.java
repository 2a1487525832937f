/*
 * Adds even spacing between the items of a GridLayoutManager list. In getItemOffsets, the first
 * row (or the first column, when the grid scrolls horizontally) gets an outer edge gap and every
 * item gets a trailing gap. The gap across the other axis is split by span index, so each gap sums
 * to leftRight or topBottom and every cell gives up the same amount of width.
 */
package taldalor.com.xmen_android_customer.view.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Requires a GridLayoutManager, with GridLayoutManager.LayoutParams on each child; any
        // other layout manager makes these casts throw ClassCastException.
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
            if(params.getSpanSize()!=total){
                // Example with total=3 and leftRight=30: span 0 gets left 30 and right 10, span 1
                // gets 20 and 20, and span 2 gets 10 and 30. Every gap therefore sums to 30, and
                // each cell gives up 40.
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

            // Full-span items skip the split and get topBottom on both sides.
            if(params.getSpanSize()==total){
                outRect.bottom=outRect.top=topBottom;
                return;
            }

            outRect.top=(int)(((float)(total-params.getSpanIndex())/total)*topBottom);
            outRect.bottom=(int)((float)topBottom*(total+1)/total-outRect.top);
        }
    }
}
