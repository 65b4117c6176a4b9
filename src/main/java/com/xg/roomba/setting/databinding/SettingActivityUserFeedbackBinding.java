package com.xg.roomba.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.setting.R;

public abstract class SettingActivityUserFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSuggestion;
    @NonNull
    public final RadioButton rbTypeDevice;
    @NonNull
    public final RadioGroup rgSuggestionType;
    @NonNull
    public final TextView tvSuggestionSubmit;
    @NonNull
    public final TextView tvTextCount;

    protected SettingActivityUserFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSuggestion, RadioButton rbTypeDevice, RadioGroup rgSuggestionType, TextView tvSuggestionSubmit, TextView tvTextCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSuggestion = etSuggestion;
        this.rbTypeDevice = rbTypeDevice;
        this.rgSuggestionType = rgSuggestionType;
        this.tvSuggestionSubmit = tvSuggestionSubmit;
        this.tvTextCount = tvTextCount;
    }

    @NonNull
    public static SettingActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static SettingActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingActivityUserFeedbackBinding>inflateInternal(inflater, R.layout.setting_activity_user_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static SettingActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static SettingActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SettingActivityUserFeedbackBinding>inflateInternal(inflater, R.layout.setting_activity_user_feedback, null, false, component);
    }

    public static SettingActivityUserFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    public static SettingActivityUserFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingActivityUserFeedbackBinding)bind(component, view, R.layout.setting_activity_user_feedback);
    }
}
