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

public abstract class SettingVoiceAccessActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView imageAmazon;
    @NonNull
    public final TextView imageBaidu;
    @NonNull
    public final TextView imageDingdong;
    @NonNull
    public final TextView imageGoogle;
    @NonNull
    public final TextView imageTmall;

    protected SettingVoiceAccessActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView imageAmazon, TextView imageBaidu, TextView imageDingdong, TextView imageGoogle, TextView imageTmall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAmazon = imageAmazon;
        this.imageBaidu = imageBaidu;
        this.imageDingdong = imageDingdong;
        this.imageGoogle = imageGoogle;
        this.imageTmall = imageTmall;
    }

    @NonNull
    public static SettingVoiceAccessActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static SettingVoiceAccessActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingVoiceAccessActivityBinding>inflateInternal(inflater, R.layout.setting_voice_access_activity, root, attachToRoot, component);
    }

    @NonNull
    public static SettingVoiceAccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static SettingVoiceAccessActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SettingVoiceAccessActivityBinding>inflateInternal(inflater, R.layout.setting_voice_access_activity, null, false, component);
    }

    public static SettingVoiceAccessActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    public static SettingVoiceAccessActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingVoiceAccessActivityBinding)bind(component, view, R.layout.setting_voice_access_activity);
    }
}
