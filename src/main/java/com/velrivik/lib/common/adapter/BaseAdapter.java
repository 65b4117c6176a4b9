/*
 * Generic RecyclerView adapter that inflates one data-binding layout per item and sets each item
 * into the binding under a fixed variable id. The list is held by reference; the mutators change
 * it and, except for add, call notifyDataSetChanged. Each bound row gets its position as the view
 * tag plus the adapter's click listeners, which BaseViewHolder reads when the row is tapped.
 */
package com.velrivik.lib.common.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivik.lib.common.libInterface.ListItemClickListener;
import com.velrivik.lib.common.libInterface.ListItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Binding variable id that each item is assigned to in onBindViewHolder.
     */
    private int variableId;
    private int layoutId;

    private List<T> mData;

    private boolean addToParent = true;// 是否将inflate的view添加到parent里面去
    private ListItemClickListener itemClickListener;
    private ListItemLongClickListener itemLongClickListener;

    public BaseAdapter(int variableId, int layoutId) {
        this.variableId = variableId;
        this.layoutId = layoutId;
    }

    /**
     * 设置是否将inflate的view添加到parent里面去
     *
     * @param addToParent
     */
    public void setAddToParent(boolean addToParent) {
        this.addToParent = addToParent;
    }

    /**
     * Every view type gets the same layout; subclasses can override this to vary it per type.
     */
    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    public void setData(List<T> data) {
        // Stores the caller's list itself, so later changes to that list show only after a notify
        // call.
        this.mData = data;
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        // A null argument throws NullPointerException from ArrayList.addAll.
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void add(T data) {
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        // No notify is raised here, so the new item appears only at the next notification.
        this.mData.add(data);
    }

    public T getItem(int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding;

        // With the parent passed, the root's layout parameters are generated from it; both
        // branches pass false for attaching, so RecyclerView attaches the view itself.
        if (addToParent)
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    getLayoutId(viewType), parent, false);
        else
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    getLayoutId(viewType), null, false);

        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Because getItemCount equals the list size, the modulo leaves the position unchanged,
        // e.g. position 3 of 5 gives 3; this tag is what the holder reports on clicks.
        holder.itemView.setTag(position % mData.size());
        holder.getBinding().setVariable(variableId, mData.get(position % mData.size()));
        // Listeners are re-applied on every bind, so one set after rows exist reaches them at
        // their next bind.
        holder.setItemClickListener(itemClickListener);
        holder.setItemLongClickListener(itemLongClickListener);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void clear() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(ListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ListItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * 移除指定索引数据
     *
     * @param position 索引
     */
    public void remove(int position) {
        if (mData != null) {
            // An index outside 0 to size minus 1 throws from List.remove.
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

}
