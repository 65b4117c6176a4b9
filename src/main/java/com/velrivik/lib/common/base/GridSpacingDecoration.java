package com.velrivik.lib.common.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing for spanCount columns. Columns are spacing apart, and with includeEdge the outer
 * columns also keep spacing from the sides; rows are spacing apart. The first row's top and the
 * last row's bottom use topSpacing and bottomSpacing.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int topSpacing;
    private int bottomSpacing;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge, int topSpacing, int bottomSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // e.g. 3 columns, spacing 30: left/right are 30/20, 10/10, 20/30, so every gap is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount;
        outRect.top = position < spanCount ? topSpacing : spacing;
        outRect.bottom = position >= lastRowStart ? bottomSpacing : 0;
    }
}
