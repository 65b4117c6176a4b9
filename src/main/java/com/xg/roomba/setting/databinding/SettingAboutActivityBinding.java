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

public abstract class SettingAboutActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPrivacyProtocol1;
    @NonNull
    public final TextView tvServiceHotline;
    @NonNull
    public final TextView tvServiceHotlineNumber;
    @NonNull
    public final TextView tvSoftwareVersion;
    @NonNull
    public final TextView tvSoftwareVersionFound;
    @NonNull
    public final TextView tvUserFeedback;

    protected SettingAboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPrivacyProtocol1, TextView tvServiceHotline, TextView tvServiceHotlineNumber, TextView tvSoftwareVersion, TextView tvSoftwareVersionFound, TextView tvUserFeedback) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPrivacyProtocol1 = tvPrivacyProtocol1;
        this.tvServiceHotline = tvServiceHotline;
        this.tvServiceHotlineNumber = tvServiceHotlineNumber;
        this.tvSoftwareVersion = tvSoftwareVersion;
        this.tvSoftwareVersionFound = tvSoftwareVersionFound;
        this.tvUserFeedback = tvUserFeedback;
    }

    @NonNull
    public static SettingAboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static SettingAboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingAboutActivityBinding>inflateInternal(inflater, R.layout.setting_about_activity, root, attachToRoot, component);
    }

    @NonNull
    public static SettingAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static SettingAboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SettingAboutActivityBinding>inflateInternal(inflater, R.layout.setting_about_activity, null, false, component);
    }

    public static SettingAboutActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    public static SettingAboutActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingAboutActivityBinding)bind(component, view, R.layout.setting_about_activity);
    }
}
