/*
 * Shows a list of views as ViewPager pages and can turn them on a timer. setData replaces the
 * pages, rewinds to the first and restarts the timer; wheelRunnable posts itself again after each
 * turn, so one pending post drives the wheel until it reaches the end without cycling or the view
 * is destroyed. The views list is shared by the adapter and the runnable.
 */
package com.xb.viewlib.carousel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.xb.viewlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that pages through views (its pager has the id vp_carousel). ViewCycleInitialize fills
 * it. With wheel on, it moves to the next page every WHEEL_INTERVAL ms; at the last page it goes
 * back to the first when cycling is on and stops otherwise.
 */
public class ViewCycleViewPager extends Fragment {

    /**
     * Four seconds between automatic page turns.
     */
    private static final long WHEEL_INTERVAL = 4000;

    private ViewPager viewPager;
    private final List<View> views = new ArrayList<>();
    private boolean isCycle;
    /**
     * Main-looper handler, so wheelRunnable runs where the ViewPager may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable wheelRunnable = new Runnable() {
        @Override
        public void run() {
            // Counted from the current page, so after a swipe the wheel continues from there; e.g.
            // 3 pages at index 2: next is 3, which wraps to 0 with cycling on.
            int next = viewPager.getCurrentItem() + 1;
            if (next >= views.size()) {
                if (!isCycle) {
                    // Returning without posting again ends the wheel until setData is called
                    // again.
                    return;
                }
                next = 0;
            }
            viewPager.setCurrentItem(next);
            handler.postDelayed(this, WHEEL_INTERVAL);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewlib_view_cycle_viewpager, container, false);
        viewPager = view.findViewById(R.id.vp_carousel);
        // Set once; setData later refreshes this same adapter.
        viewPager.setAdapter(new ViewsAdapter());
        return view;
    }

    /**
     * Needs onCreateView to have run, since viewPager is used directly.
     */
    void setData(List<View> pages, boolean isCycle, boolean isWheel) {
        this.views.clear();
        this.views.addAll(pages);
        this.isCycle = isCycle;
        // Makes the pager read getCount and getItemPosition again, so pages no longer in the list
        // are removed.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        // Removing any earlier post keeps a single wheel running when setData is called
        // repeatedly.
        handler.removeCallbacks(wheelRunnable);
        // A single page never turns.
        if (isWheel && views.size() > 1) {
            handler.postDelayed(wheelRunnable, WHEEL_INTERVAL);
        }
    }

    /**
     * Lets the carousel take all the height its parent gives instead of the height it was laid
     * out with.
     */
    public void releaseHeight() {
        View view = getView();
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                view.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer so it no longer moves a pager whose view is gone.
        handler.removeCallbacks(wheelRunnable);
        super.onDestroyView();
    }

    private class ViewsAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the page view itself, as instantiateItem returns it.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int index = views.indexOf(object);
            // A page still in the list keeps or moves to its index; one no longer in it gets
            // POSITION_NONE, which makes the pager destroy it.
            return index >= 0 ? index : POSITION_NONE;
        }
    }
}
