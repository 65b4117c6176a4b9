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

/**
 * Binding for R.layout.item_for_share_device_message. Each view field is set once in the
 * constructor and never reassigned.
 */
public abstract class ItemForShareDeviceMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIconForShareMessage;
    @NonNull
    public final TextView tvAgreeBtnForShareMessage;
    @NonNull
    public final TextView tvContentForShareMessage;
    @NonNull
    public final TextView tvDeleteBtnForShareMessage;
    @NonNull
    public final TextView tvShareTime;
    @NonNull
    public final TextView tvTitleForShareMessage;
    @NonNull
    public final View vSideTopForShareMessage;

    /**
     * Views arrive already resolved. The subclass picks which mapped slot feeds each parameter, so
     * this parameter order must match its super call.
     */
    protected ItemForShareDeviceMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIconForShareMessage, TextView tvAgreeBtnForShareMessage, TextView tvContentForShareMessage, TextView tvDeleteBtnForShareMessage, TextView tvShareTime, TextView tvTitleForShareMessage, View vSideTopForShareMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIconForShareMessage = ivIconForShareMessage;
        this.tvAgreeBtnForShareMessage = tvAgreeBtnForShareMessage;
        this.tvContentForShareMessage = tvContentForShareMessage;
        this.tvDeleteBtnForShareMessage = tvDeleteBtnForShareMessage;
        this.tvShareTime = tvShareTime;
        this.tvTitleForShareMessage = tvTitleForShareMessage;
        this.vSideTopForShareMessage = vSideTopForShareMessage;
    }

    /**
     * Uses the default component. As with LayoutInflater, root supplies layout params, and the
     * view is added to root only when attachToRoot is true.
     */
    @NonNull
    public static ItemForShareDeviceMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemForShareDeviceMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here with the same layout id, so renaming the layout means
        // changing both inflate paths.
        return ViewDataBinding.<ItemForShareDeviceMessageBinding>inflateInternal(inflater, R.layout.item_for_share_device_message, root, attachToRoot, component);
    }

    @NonNull
    public static ItemForShareDeviceMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @NonNull
    @Deprecated
    public static ItemForShareDeviceMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout params from a container until it
        // is added to one.
        return ViewDataBinding.<ItemForShareDeviceMessageBinding>inflateInternal(inflater, R.layout.item_for_share_device_message, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one. The view must be the
     * root of item_for_share_device_message.
     */
    public static ItemForShareDeviceMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    public static ItemForShareDeviceMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout id.
        return (ItemForShareDeviceMessageBinding)bind(component, view, R.layout.item_for_share_device_message);
    }
}
