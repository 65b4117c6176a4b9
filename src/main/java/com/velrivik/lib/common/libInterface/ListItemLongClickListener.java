/*
 * Declares a long-press callback for list items that receives the adapter, the view and the
 * position, and returns a boolean.
 */
package com.velrivik.lib.common.libInterface;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ListItemLongClickListener {
    /**
     * 分列表item点击事件封装类 (长按)
     */
    boolean onItemLongClick(RecyclerView.Adapter adapter, View view, int position);
}
