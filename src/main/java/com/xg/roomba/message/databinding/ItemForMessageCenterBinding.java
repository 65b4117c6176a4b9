package com.xg.roomba.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.message.R;

public abstract class ItemForMessageCenterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivUserIconForMessageCenter;
    @NonNull
    public final TextView tvDeviceNameForMessageCenter;

    protected ItemForMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUserIconForMessageCenter, TextView tvDeviceNameForMessageCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserIconForMessageCenter = ivUserIconForMessageCenter;
        this.tvDeviceNameForMessageCenter = tvDeviceNameForMessageCenter;
    }

    @NonNull
    public static ItemForMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemForMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemForMessageCenterBinding>inflateInternal(inflater, R.layout.item_for_message_center, root, attachToRoot, component);
    }

    @NonNull
    public static ItemForMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemForMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemForMessageCenterBinding>inflateInternal(inflater, R.layout.item_for_message_center, null, false, component);
    }

    public static ItemForMessageCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    public static ItemForMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemForMessageCenterBinding)bind(component, view, R.layout.item_for_message_center);
    }
}
