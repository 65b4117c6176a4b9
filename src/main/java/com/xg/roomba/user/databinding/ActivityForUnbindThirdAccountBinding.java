/*
 * Gives typed access to the views of the unbind-third-account screen. It builds the binding in one
 * of two ways: by inflating R.layout.activity_for_unbind_third_account, or by binding a root view
 * that is already inflated. Every inflate and bind overload ends in the data binding library's
 * ViewDataBinding.inflateInternal or bind. Where the caller gives no component, DataBindingUtil's
 * default component is used. The concrete subclass fills the three view fields through the
 * protected constructor.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

/**
 * Views of R.layout.activity_for_unbind_third_account: the platform logo, the reminder
 * text and the unbind button.
 */
public abstract class ActivityForUnbindThirdAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlatformLogoForUnbindPlatform;

  @NonNull
  public final TextView tvUnbindBtnForUnbindPlatform;

  @NonNull
  public final TextView tvUnbindRemindForUnbindPlatform;

  /**
   * Stores the views the subclass looked up. _localFieldCount is the number of observable fields
   * the base class tracks, and the subclass passes 0.
   */
  protected ActivityForUnbindThirdAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageView ivPlatformLogoForUnbindPlatform,
      TextView tvUnbindBtnForUnbindPlatform,
      TextView tvUnbindRemindForUnbindPlatform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlatformLogoForUnbindPlatform = ivPlatformLogoForUnbindPlatform;
    this.tvUnbindBtnForUnbindPlatform = tvUnbindBtnForUnbindPlatform;
    this.tvUnbindRemindForUnbindPlatform = tvUnbindRemindForUnbindPlatform;
  }

  @NonNull
  public static ActivityForUnbindThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForUnbindThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForUnbindThirdAccountBinding>inflateInternal(inflater, R.layout.activity_for_unbind_third_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForUnbindThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForUnbindThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForUnbindThirdAccountBinding>inflateInternal(inflater, R.layout.activity_for_unbind_third_account, null, false, component);
  }

  /**
   * Returns the binding for a view that is the root of this layout, using the default component.
   */
  public static ActivityForUnbindThirdAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForUnbindThirdAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the library builds for this layout id to this type.
    return (ActivityForUnbindThirdAccountBinding)bind(component, view, R.layout.activity_for_unbind_third_account);
  }
}
