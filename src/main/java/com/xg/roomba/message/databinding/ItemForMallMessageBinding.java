package com.xg.roomba.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.message.R;

public abstract class ItemForMallMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContentForMallMessage;
    @NonNull
    public final TextView tvDeleteBtnForMallMessage;
    @NonNull
    public final TextView tvTimeForMallMessage;
    @NonNull
    public final TextView tvTitleForMallMessage;

    protected ItemForMallMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContentForMallMessage, TextView tvDeleteBtnForMallMessage, TextView tvTimeForMallMessage, TextView tvTitleForMallMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContentForMallMessage = tvContentForMallMessage;
        this.tvDeleteBtnForMallMessage = tvDeleteBtnForMallMessage;
        this.tvTimeForMallMessage = tvTimeForMallMessage;
        this.tvTitleForMallMessage = tvTitleForMallMessage;
    }

    @NonNull
    public static ItemForMallMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemForMallMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemForMallMessageBinding>inflateInternal(inflater, R.layout.item_for_mall_message, root, attachToRoot, component);
    }

    @NonNull
    public static ItemForMallMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemForMallMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemForMallMessageBinding>inflateInternal(inflater, R.layout.item_for_mall_message, null, false, component);
    }

    public static ItemForMallMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    public static ItemForMallMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemForMallMessageBinding)bind(component, view, R.layout.item_for_mall_message);
    }
}
