/*
 * Row holder that keeps the item's binding and turns clicks and long clicks on the row into
 * listener calls. The position passed to listeners is read from the view's tag, which BaseAdapter
 * sets on each bind; the first listener argument is always null.
 */
package com.velrivik.lib.common.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivik.lib.common.libInterface.ListItemClickListener;
import com.velrivik.lib.common.libInterface.ListItemLongClickListener;

public class BaseViewHolder extends RecyclerView.ViewHolder implements
        View.OnLongClickListener, View.OnClickListener {

    private ViewDataBinding binding;
    private ListItemClickListener itemClickListener;
    private ListItemLongClickListener itemLongClickListener;

    /**
     * Package-private, so rows are built by BaseAdapter, which then attaches the binding.
     */
    BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setClickable(true);
        itemView.setOnLongClickListener(this);
        itemView.setOnClickListener(this);
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemLongClickListener != null) {
            // Returning the listener's result lets it decide whether the long click is consumed;
            // with no listener, false lets the event go on.
            return itemLongClickListener.onItemLongClick(null, v, (Integer) v.getTag());
        }
        return false;
    }

    public void setItemClickListener(ListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ListItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is read from itemView rather than v; both are the same view, since only
            // itemView registers this listener.
            itemClickListener.onItemClick(null, itemView, (Integer) itemView.getTag());
        }

    }
}
