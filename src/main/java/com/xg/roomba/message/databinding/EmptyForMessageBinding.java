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

public abstract class EmptyForMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvEmptyRemindForMessage;

    protected EmptyForMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvEmptyRemindForMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEmptyRemindForMessage = tvEmptyRemindForMessage;
    }

    @NonNull
    public static EmptyForMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static EmptyForMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EmptyForMessageBinding>inflateInternal(inflater, R.layout.empty_for_message, root, attachToRoot, component);
    }

    @NonNull
    public static EmptyForMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static EmptyForMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EmptyForMessageBinding>inflateInternal(inflater, R.layout.empty_for_message, null, false, component);
    }

    public static EmptyForMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    public static EmptyForMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (EmptyForMessageBinding)bind(component, view, R.layout.empty_for_message);
    }
}
