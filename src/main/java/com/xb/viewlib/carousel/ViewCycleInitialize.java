package com.xb.viewlib.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates one page per layout id and hands the pages to a ViewCycleViewPager.
 */
public class ViewCycleInitialize {

    private final Context context;
    private final int[] viewRes;
    private final ViewCycleViewPager cycleViewPager;
    private final boolean isCycle;
    private final List<View> views = new ArrayList<>();

    /**
     * @param isCycle whether the automatic paging goes back to the first page after the last
     */
    public ViewCycleInitialize(Context context, int[] viewRes, ViewCycleViewPager cycleViewPager, boolean isCycle) {
        this.context = context;
        this.viewRes = viewRes;
        this.cycleViewPager = cycleViewPager;
        this.isCycle = isCycle;
    }

    /**
     * Inflates the pages and shows them.
     *
     * @param isWheel whether the pages turn by themselves
     */
    public void initialize(boolean isWheel) {
        views.clear();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int res : viewRes) {
            views.add(inflater.inflate(res, null));
        }
        cycleViewPager.setData(views, isCycle, isWheel);
    }

    /**
     * The inflated pages, in the order of the layout ids.
     */
    public List<View> getAllViewsToShow() {
        return views;
    }
}
