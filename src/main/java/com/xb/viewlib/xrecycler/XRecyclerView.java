/*
 * Builds the refresh header and load-more footer in code in the constructor, then adds them as the
 * first and last rows around the caller's adapter. setAdapter wraps that adapter in WrapAdapter,
 * which moves every data position down by one. It also registers DataObserver on the caller's
 * adapter, so that adapter's changes reach the wrapper with the same shift and also update the
 * empty view. onTouchEvent changes the header's layout height while the user drags at the top, and
 * on release either starts a refresh or closes the header. onScrollStateChanged starts load-more
 * when scrolling stops near the end. The touch, scroll and public setter paths all read and change
 * the same three fields: isLoadingData, isNoMore and refreshState.
 */
package com.xb.viewlib.xrecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xb.viewlib.R;

import java.util.List;

/**
 * RecyclerView with pull-to-refresh and load-more. setAdapter wraps the given adapter between a
 * refresh header (always row 0, so getHeaderCount() is 1) and a load-more footer (last row).
 * Dragging down at the top and letting go past the header's height calls onRefresh; coming to
 * rest with the last row in view calls onLoadMore. Either load ends with refreshComplete();
 * setNoMore(true) then stops further loads and shows "no more" in the footer. The empty view, when
 * set, is shown while the wrapped adapter has no rows.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * View types for the two extra rows. onCreateViewHolder checks these before asking the wrapped
     * adapter, so that adapter's own view types must not be 10000 or 10001, or its rows would get
     * the header or footer view.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    /**
     * The header follows the finger at half speed.
     */
    private static final float DRAG_RATE = 2f;

    /**
     * Header states. NORMAL holds while the header is closed or pulled less than
     * refreshHeaderHeight. RELEASE_TO_REFRESH holds once it is pulled past that height. REFRESHING
     * lasts from release, or from refresh(), until refreshComplete(). setRefreshState picks the
     * header text for each state.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when onLoadMore is called and cleared by setNoMore, by refreshComplete, or by turning
     * load-more off; while it is true no second load starts.
     */
    private boolean isLoadingData;
    private boolean isNoMore;
    private int refreshState = STATE_NORMAL;
    /**
     * Raw screen Y of the previous touch event, or -1 while no gesture is being tracked;
     * ACTION_MOVE measures each step of the drag from it.
     */
    private float lastY = -1;

    private LoadingListener loadingListener;
    private DataEmptyChangeListener dataEmptyChangeListener;
    private View emptyView;
    /**
     * Null until setAdapter runs; checkEmpty and onScrollStateChanged return early while it is
     * null.
     */
    private WrapAdapter wrapAdapter;

    /**
     * The header opens and closes by changing its layout height, which starts at 0, rather than by
     * moving the view.
     */
    private final LinearLayout refreshHeader;
    private final TextView refreshHeaderText;
    /**
     * The height the header must pass to arm a refresh, and the height it keeps while refreshing:
     * 56dp, which is 147 px at density 2.625.
     */
    private final int refreshHeaderHeight;
    private final FrameLayout footer;
    private final LinearLayout footerContent;
    private final ProgressBar footerProgress;
    private final TextView footerText;

    /**
     * A single instance, so that setAdapter can unregister it from the previous adapter before
     * registering it on the new one.
     */
    private final AdapterDataObserver dataObserver = new DataObserver();

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeaderHeight = dp(56);
        refreshHeader = new LinearLayout(context);
        refreshHeader.setGravity(Gravity.CENTER);
        // A height of 0 keeps the header row collapsed until a pull or refresh() gives it height.
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        refreshHeaderText = new TextView(context);
        refreshHeaderText.setText(R.string.xrecycler_pull_to_refresh);
        refreshHeader.addView(refreshHeaderText);

        footer = new FrameLayout(context);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerContent = new LinearLayout(context);
        footerContent.setGravity(Gravity.CENTER);
        // The 48dp minimum keeps the footer tall enough for the 20dp progress bar and its text
        // whenever the content is visible.
        footerContent.setMinimumHeight(dp(48));
        footerProgress = new ProgressBar(context);
        footerContent.addView(footerProgress, new LinearLayout.LayoutParams(dp(20), dp(20)));
        footerText = new TextView(context);
        footerText.setPadding(dp(8), 0, 0, 0);
        footerContent.addView(footerText);
        footer.addView(footerContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer content starts gone, because neither loading nor no-more is set yet.
        updateFooter();
    }

    /**
     * Converts dp to whole pixels by truncating, so 20dp at density 1.5 gives 30 and 56dp at
     * density 2.75 gives 154.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches the observer from the old wrapped adapter so that adapter's changes stop
        // reaching the new wrapper.
        if (wrapAdapter != null) {
            wrapAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        wrapAdapter = new WrapAdapter(adapter);
        // super receives the wrapper, so every position the RecyclerView and its layout manager
        // see includes the header row.
        super.setAdapter(wrapAdapter);
        // Registered on the caller's adapter rather than the wrapper, so that adapter's notify
        // calls arrive in DataObserver with unshifted positions.
        adapter.registerAdapterDataObserver(dataObserver);
        // Sets the empty view and the listener from the new adapter's current count straight away.
        checkEmpty();
    }

    /**
     * Rows before the wrapped adapter's first row: the refresh header.
     */
    public int getHeaderCount() {
        return 1;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setDataEmptyChangeListener(DataEmptyChangeListener listener) {
        dataEmptyChangeListener = listener;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // Applies the current state at once instead of waiting for the next data change.
        checkEmpty();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Turning load-more off also drops a pending load, so that when it is turned back on the
        // next scroll can trigger a load again.
        if (!enabled) {
            isLoadingData = false;
        }
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        // Any load in progress counts as finished, whether or not more data exists.
        isLoadingData = false;
        isNoMore = noMore;
        updateFooter();
    }

    /**
     * Starts a refresh as if the user had pulled: shows the header and calls onRefresh. Does
     * nothing when pull-to-refresh is off or no listener is set.
     */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            // Both steps come before onRefresh. A listener that calls refreshComplete() inside
            // onRefresh therefore ends with the header closed, not opened again.
            setRefreshState(STATE_REFRESHING);
            setHeaderHeight(refreshHeaderHeight);
            loadingListener.onRefresh();
        }
    }

    /**
     * Ends the current refresh or load-more: the header closes, loading may start again, and
     * "no more" is cleared.
     */
    public void refreshComplete() {
        setRefreshState(STATE_NORMAL);
        setHeaderHeight(0);
        setNoMore(false);
    }

    private void setRefreshState(int state) {
        refreshState = state;
        if (state == STATE_REFRESHING) {
            refreshHeaderText.setText(R.string.xrecycler_refreshing);
        } else if (state == STATE_RELEASE_TO_REFRESH) {
            refreshHeaderText.setText(R.string.xrecycler_release_to_refresh);
        } else {
            refreshHeaderText.setText(R.string.xrecycler_pull_to_refresh);
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        // Clamps heights from an upward drag at 0. For example, height 10 with a move of -30 px
        // gives 10 + (-15) = -5, which is stored as 0.
        lp.height = Math.max(0, height);
        refreshHeader.setLayoutParams(lp);
    }

    private void updateFooter() {
        // The footer row keeps no height while its content is gone.
        if (loadingMoreEnabled && isLoadingData) {
            footerText.setText(R.string.xrecycler_loading);
            footerProgress.setVisibility(View.VISIBLE);
            footerContent.setVisibility(View.VISIBLE);
        } else if (loadingMoreEnabled && isNoMore) {
            footerText.setText(R.string.xrecycler_no_more);
            footerProgress.setVisibility(View.GONE);
            footerContent.setVisibility(View.VISIBLE);
        } else {
            footerContent.setVisibility(View.GONE);
        }
    }

    private void checkEmpty() {
        if (wrapAdapter == null) {
            return;
        }
        // Counts only the wrapped adapter's rows; the wrapper's count is always two higher.
        boolean isEmpty = wrapAdapter.adapter.getItemCount() == 0;
        if (emptyView != null) {
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
        if (dataEmptyChangeListener != null) {
            // Called on every check, including checks where emptiness has not changed.
            dataEmptyChangeListener.onEmptyChange(isEmpty);
        }
    }

    private boolean isOnTop() {
        // The header view has a parent only while it is attached to the list. Its top at or below
        // 0 means the list is scrolled all the way up.
        return refreshHeader.getParent() != null && refreshHeader.getTop() >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When this gesture's DOWN was not seen here, the first event that is seen becomes the
        // starting point.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger movement since the last event; a positive value means downward.
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && refreshState != STATE_REFRESHING && isOnTop()) {
                    int height = refreshHeader.getLayoutParams().height;
                    // Only a downward move can open the header. Once it is open, any move resizes
                    // it, so dragging back up closes the header before the list scrolls.
                    if (deltaY > 0 || height > 0) {
                        // DRAG_RATE halves the move: a 60 px downward drag adds 30 px of height.
                        setHeaderHeight(height + (int) (deltaY / DRAG_RATE));
                        // At density 3, 56dp is 168 px, so the header arms once its height passes
                        // 168, which takes about 336 px of drag.
                        setRefreshState(refreshHeader.getLayoutParams().height > refreshHeaderHeight
                                ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                        if (refreshHeader.getLayoutParams().height > 0) {
                            // Returning false while the header is open stops this move from also
                            // scrolling the list; at height 0 the event goes on to normal
                            // scrolling.
                            return false;
                        }
                    }
                }
                break;
            default:
                // Every action other than DOWN and MOVE ends tracking and resets lastY. This
                // includes UP, CANCEL and a second finger going down.
                lastY = -1;
                if (pullRefreshEnabled && refreshState != STATE_REFRESHING) {
                    // Released past the threshold, the header snaps to full height and the refresh
                    // starts. Otherwise, or when no listener is set, the header closes.
                    if (refreshState == STATE_RELEASE_TO_REFRESH && loadingListener != null) {
                        setRefreshState(STATE_REFRESHING);
                        setHeaderHeight(refreshHeaderHeight);
                        loadingListener.onRefresh();
                    } else {
                        setRefreshState(STATE_NORMAL);
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        // super gets every event except moves that the header has used up, so the list's own
        // scrolling and flinging carry on.
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more starts only when scrolling has stopped and nothing is loading, refreshing or
        // marked no-more.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || isLoadingData || isNoMore || refreshState == STATE_REFRESHING || wrapAdapter == null) {
            return;
        }
        // Grid layouts also pass this check, since GridLayoutManager extends LinearLayoutManager;
        // other layout managers never trigger load-more.
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // Load when the last data row (just before the footer) or the footer is in view.
        if (wrapAdapter.adapter.getItemCount() > 0 && lastVisible >= wrapAdapter.getItemCount() - 2) {
            // Set before the callback, so a listener that answers at once with setNoMore or
            // refreshComplete clears it.
            isLoadingData = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    public interface DataEmptyChangeListener {

        /**
         * Called whenever the wrapped adapter's rows change, with whether it has none.
         */
        void onEmptyChange(boolean isEmpty);
    }

    /**
     * Passes the wrapped adapter's changes on to the wrapper, shifted by the header row.
     */
    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            // Only this callback checks wrapAdapter; the range callbacks rely on setAdapter having
            // run, which is where this observer is registered.
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
            checkEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Each range moves down by the header row: wrapped rows 0 to 2 become wrapper rows 1
            // to 3.
            wrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
            checkEmpty();
        }
    }

    /**
     * Holder for the header and footer views; it does no binding of its own.
     */
    private static class SimpleHolder extends ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Header row, the wrapped adapter's rows, footer row. The wrapped rows are bound through the
     * wrapped adapter's onBindViewHolder, so a holder's adapter position counts the header too.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        private boolean isHeader(int position) {
            return position == 0;
        }

        private boolean isFooter(int position) {
            // The footer is always the last row, so an empty wrapped adapter still gives two rows:
            // the header at 0 and the footer at 1.
            return position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            // Data rows ask the wrapped adapter with the header taken off, so wrapper row 3 is
            // wrapped row 2.
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            if (isHeader(position) || isFooter(position)) {
                // The extra rows get NO_ID; data rows keep the wrapped adapter's ids, looked up
                // one position back.
                return NO_ID;
            }
            return adapter.getItemId(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // Each header or footer holder wraps the single view built in the constructor, so
                // the text and height set on it carry over.
                return new SimpleHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleHolder(footer);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The extra rows are not bound here; setRefreshState, setHeaderHeight and updateFooter
            // set their content directly.
            if (!isHeader(position) && !isFooter(position)) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!isHeader(position) && !isFooter(position)) {
                adapter.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            // Runs when setAdapter attaches the wrapper, so it takes effect only if the
            // GridLayoutManager was set before setAdapter. Header and footer then span the full
            // width.
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                // Keeps the previous lookup so each data row gets the span the caller configured,
                // looked up at its unshifted position.
                final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (isHeader(position) || isFooter(position)) {
                            return grid.getSpanCount();
                        }
                        return inner.getSpanSize(position - 1);
                    }
                });
            }
        }
    }
}
