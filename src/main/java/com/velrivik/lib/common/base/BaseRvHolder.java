package com.velrivik.lib.common.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one item view and caches its child views by id for repeated binds.
 */
public class BaseRvHolder extends RecyclerView.ViewHolder {
    //一个ViewHolder里面有一个View  这个View是列表中的item布局
    private SparseArray<View> mViews = null;

    public BaseRvHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    //通过控件的ID获得控件
    public <T> T getView(int viewId) {
        // A cached null is treated as a miss and looked up again. The cast is unchecked, so a
        // wrong type fails at the caller's assignment.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
