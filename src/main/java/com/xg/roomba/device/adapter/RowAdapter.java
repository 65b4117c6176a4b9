package com.xg.roomba.device.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivik.lib.common.base.BaseRvHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The list adapters of this module: rows of one layout over a list the screen refreshes, a tap on
 * a row reported with its position.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<BaseRvHolder> {

    private final List<T> mList = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the rows. Null or empty input clears them. The items themselves are kept, so a
     * screen that changes an item and calls notifyDataSetChanged shows the change.
     */
    public void refresh(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    @NonNull
    @Override
    public BaseRvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final BaseRvHolder holder = new BaseRvHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRvHolder holder, int position) {
        convert(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    abstract int getLayoutId();

    abstract void convert(BaseRvHolder holder, T item, int position);

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
