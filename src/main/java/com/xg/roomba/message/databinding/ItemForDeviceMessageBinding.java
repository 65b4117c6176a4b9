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

public abstract class ItemForDeviceMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContentForDeviceMessage;
    @NonNull
    public final TextView tvDeleteBtnForDeviceMessage;
    @NonNull
    public final TextView tvTimeForDeviceMessage;
    @NonNull
    public final View vSideTopForDeviceMessage;

    protected ItemForDeviceMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContentForDeviceMessage, TextView tvDeleteBtnForDeviceMessage, TextView tvTimeForDeviceMessage, View vSideTopForDeviceMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContentForDeviceMessage = tvContentForDeviceMessage;
        this.tvDeleteBtnForDeviceMessage = tvDeleteBtnForDeviceMessage;
        this.tvTimeForDeviceMessage = tvTimeForDeviceMessage;
        this.vSideTopForDeviceMessage = vSideTopForDeviceMessage;
    }

    @NonNull
    public static ItemForDeviceMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemForDeviceMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemForDeviceMessageBinding>inflateInternal(inflater, R.layout.item_for_device_message, root, attachToRoot, component);
    }

    @NonNull
    public static ItemForDeviceMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemForDeviceMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemForDeviceMessageBinding>inflateInternal(inflater, R.layout.item_for_device_message, null, false, component);
    }

    public static ItemForDeviceMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    public static ItemForDeviceMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemForDeviceMessageBinding)bind(component, view, R.layout.item_for_device_message);
    }
}
