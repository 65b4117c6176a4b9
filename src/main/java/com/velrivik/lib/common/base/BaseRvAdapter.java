/*
 * Binds a list of items to item layouts picked by view type and gives subclasses one hook for
 * filling a row and one for creating it. Each bind sets or clears whole-row click and long-click
 * listeners and, when view ids are registered, child-view click listeners. Which rows get
 * listeners is chosen by matching getItemType against the registered type sets. Positions sent to
 * the listeners subtract headerCount, so callers get indexes into data rather than into a list
 * that has header rows.
 */
package com.velrivik.lib.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseRvHolder> {
    /**
     * Number of rows in front of the data, set by the owning fragment. Example: with 1 header,
     * adapter position 3 is reported as item 2.
     */
    private int headerCount = 0;
    protected List<T> data;
    private OnRvItemClickListener onRvItemClickListener;
    private OnRvItemLongClickListener onRvItemLongClickListener;
    private OnRvViewInItemClickListener onRvViewInItemClickListener;

    /**
     * Allowed item types for whole-row listeners and for child-view listeners. Null or empty
     * allows every row.
     */
    private int[] itemTypesForItem, itemTypesForViewInItem;
    protected Context context;
    private int[] viewIdsInItem;

    public BaseRvAdapter(Context context) {
        data = new ArrayList<>();
        this.context = context;
    }

    public BaseRvAdapter(Context context, List<T> data) {
        // The list passed in is held as it is, so later changes to it show after the next notify
        // call.
        this.data = data;
        this.context = context;
    }

    public void remove(T t) {
        // Removes the first equal element, then redraws every row.
        data.remove(t);
        notifyDataSetChanged();
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public BaseRvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so the root's layout params are kept; rows still lacking
        // layout params get full width and wrapped height below.
        View convertView = LayoutInflater.from(context).inflate(getLayoutViewId(viewType), parent, false);
        if (convertView.getLayoutParams() == null) {
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        BaseRvHolder holder = new BaseRvHolder(convertView);
        viewCreated(holder, viewType);
        return holder;
    }

    public void updateList(List<T> data) {
        // Swaps in the caller's list rather than copying into the old one.
        this.data = data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void notifyItemChangedWithHeader(int position) {
        notifyItemChanged(position + headerCount);
    }

    @Override
    public void onBindViewHolder(BaseRvHolder holder, int position) {
        // Recycled holders may carry listeners from an earlier row, so rows that don't qualify
        // have them cleared.
        if (isNeedSetClickListener(position)) {
            holder.itemView.setOnClickListener(new MyItemClickListenerAdapter(holder));
            holder.itemView.setOnLongClickListener(new MyItemLongClickListenerAdapter(holder));
        } else {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
        }
        if (viewIdsInItem != null && viewIdsInItem.length > 0) {
            if (isNeedSetViewInItemClickListener(position)) {
                for (int i = 0; i < viewIdsInItem.length; i++) {
                    // Views are looked up through the holder's cache; ids not found in this row
                    // are skipped.
                    View view = holder.getView(viewIdsInItem[i]);
                    if (view != null) {
                        view.setOnClickListener(new MyViewInItemClickListenerAdapter(holder, viewIdsInItem[i]));
                    }
                }
            }
        }
        // Positions past the end of data give convert a null item.
        convert(holder, position < data.size() ? data.get(position) : null, position);
    }

    private boolean isNeedSetClickListener(int position) {
        if ((itemTypesForItem == null) || (itemTypesForItem.length == 0)) {
            return true;
        }
        // Example: after setOnRvItemClickListener(l, 0, 2) with the default getItemType, only
        // positions 0 and 2 get click and long-click listeners.
        int type = getItemType(position);
        for (int i = 0; i < itemTypesForItem.length; i++) {
            if (type == itemTypesForItem[i]) {
                return true;
            }
        }
        return false;
    }

    private boolean isNeedSetViewInItemClickListener(int position) {
        if ((itemTypesForViewInItem == null) || (itemTypesForViewInItem.length == 0)) {
            return true;
        }
        int type = getItemType(position);
        for (int i = 0; i < itemTypesForViewInItem.length; i++) {
            if (type == itemTypesForViewInItem[i]) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null != data ? data.size() : 0;
    }

    public void setOnRvItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    public void setOnRvItemClickListener(OnRvItemClickListener onRvItemClickListener, int... itemTypes) {
        this.onRvItemClickListener = onRvItemClickListener;
        this.itemTypesForItem = itemTypes;
    }

    public void setOnRvItemLongClickListener(OnRvItemLongClickListener onRvItemLongClickListener) {
        this.onRvItemLongClickListener = onRvItemLongClickListener;
    }

    public void setOnRvViewInItemClickListener(OnRvViewInItemClickListener onRvViewInItemClickListener, int... viewIdsInItem) {
        this.viewIdsInItem = viewIdsInItem;
        this.onRvViewInItemClickListener = onRvViewInItemClickListener;
    }

    public void setItemTypesInItem(int... itemTypes) {
        this.itemTypesForViewInItem = itemTypes;
    }

    public abstract void convert(BaseRvHolder holder, T data, int position);

    public abstract int getLayoutViewId(int viewType);

    public void viewCreated(BaseRvHolder holder, int viewType) {

    }

    /**
     * Returns the position itself unless overridden. It is separate from RecyclerView's view type
     * and is only used to filter listeners.
     */
    public int getItemType(int position) {
        return position;
    }

    public interface OnRvItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRvItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnRvViewInItemClickListener {
        void onViewInItemClick(View v, int position);
    }

    private class MyItemClickListenerAdapter implements View.OnClickListener {
        private BaseRvHolder holder;

        MyItemClickListenerAdapter(BaseRvHolder h) {
            this.holder = h;
        }

        @Override
        public void onClick(View v) {
            if (onRvItemClickListener != null) {
                // The position is read at click time, so it follows moves made after binding.
                onRvItemClickListener.onItemClick(v, holder.getAdapterPosition() - headerCount);
            }
        }
    }

    private class MyItemLongClickListenerAdapter implements View.OnLongClickListener {
        private BaseRvHolder holder;

        MyItemLongClickListenerAdapter(BaseRvHolder h) {
            this.holder = h;
        }

        @Override
        public boolean onLongClick(View v) {
            if (onRvItemLongClickListener != null) {
                onRvItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition() - headerCount);
            }

            // The long press is consumed when a long-click listener is set.
            return onRvItemLongClickListener != null;
        }
    }

    private class MyViewInItemClickListenerAdapter implements View.OnClickListener {
        private BaseRvHolder holder;
        private int viewId;

        MyViewInItemClickListenerAdapter(BaseRvHolder h, int id) {
            holder = h;
            viewId = id;
        }

        @Override
        public void onClick(View v) {
            if (onRvViewInItemClickListener != null) {
                onRvViewInItemClickListener.onViewInItemClick(v, holder.getAdapterPosition() - headerCount);
            }
        }
    }
}
