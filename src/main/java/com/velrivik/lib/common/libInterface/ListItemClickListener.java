/*
 * Declares a single callback that receives the adapter, the clicked item view and its position.
 */
package com.velrivik.lib.common.libInterface;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ListItemClickListener {
    /**
     * 分列表item点击事件封装类
     */
    void onItemClick(RecyclerView.Adapter adapter, View view, int position);
}
