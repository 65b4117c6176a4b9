package com.xg.roomba.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.setting.R;

public abstract class SettingEmptyDeviceBinding extends ViewDataBinding {
    @NonNull
    public final TextView textNotDevice;

    protected SettingEmptyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textNotDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textNotDevice = textNotDevice;
    }

    @NonNull
    public static SettingEmptyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static SettingEmptyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingEmptyDeviceBinding>inflateInternal(inflater, R.layout.setting_empty_device, root, attachToRoot, component);
    }

    @NonNull
    public static SettingEmptyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static SettingEmptyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SettingEmptyDeviceBinding>inflateInternal(inflater, R.layout.setting_empty_device, null, false, component);
    }

    public static SettingEmptyDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    public static SettingEmptyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingEmptyDeviceBinding)bind(component, view, R.layout.setting_empty_device);
    }
}
