/*
 * Sets the spacing around each RecyclerView item. With includeEdge, every item gets spacing on
 * left, right and bottom, and the first item also gets it on top; without includeEdge, only items
 * after the first get spacing, and only on top. The first item's top is then replaced by
 * topSpacing and the last item's bottom by bottomSpacing.
 */
package com.velrivik.lib.common.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LineSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;      // item之间的间隔
    private boolean includeEdge;     // 列表边缘是否包含间隔
    private int topSpacing;
    private int bottomSpacing;

    public LineSpacingDecoration(int spacing, boolean includeEdge,int topSpacing, int bottomSpacing) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (includeEdge) {  // 如果需要附带边缘
            outRect.left = spacing;
            outRect.right = spacing;
            if (position < 1) {      // 如果是最顶端的item
                outRect.top = spacing;    // 则指定顶部距离
            }
            outRect.bottom = spacing;     // 指定底部距离
        } else {    // 如果不需要
            outRect.left = 0;
            outRect.right = 0;
            if (position >= 1) {     // 如果是非最顶端的item
                outRect.top = spacing;    // 只指定顶部距离
            }
        }
        if (position < 1) {
            outRect.top = topSpacing;
        }
        // This test is position >= count - 1, which picks the last item. For example, spacing 8,
        // includeEdge false, topSpacing 16 and bottomSpacing 24 over 3 items give tops of 16, 8
        // and 8, plus a bottom of 24 on item 2.
        if (position > parent.getAdapter().getItemCount() - 1 - 1) {
            outRect.bottom = bottomSpacing;
        }
    }
}
