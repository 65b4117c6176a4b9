/*
 * Typed entry point for the activity_for_device_list_main layout under AndroidX data binding. Each
 * inflate overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * its deprecated counterpart, which inflates R.layout.activity_for_device_list_main through
 * ViewDataBinding.inflateInternal. bind wraps a view that has already been inflated the same way.
 * The class is abstract and declares no view fields, so callers get the generated implementation
 * typed as this class.
 */
package com.xg.roomba.devicelist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.devicelist.R;

/**
 * Root of activity_for_device_list_main; the layout holds no views with ids.
 */
public abstract class ActivityForDeviceListMainBinding extends ViewDataBinding {
  /**
   * Protected, so callers obtain an instance through inflate or bind; the local field count is
   * passed to ViewDataBinding unchanged.
   */
  protected ActivityForDeviceListMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityForDeviceListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForDeviceListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityForDeviceListMainBinding>inflateInternal(inflater, R.layout.activity_for_device_list_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForDeviceListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForDeviceListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the layout is inflated standalone, without layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityForDeviceListMainBinding>inflateInternal(inflater, R.layout.activity_for_device_list_main, null, false, component);
  }

  public static ActivityForDeviceListMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForDeviceListMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_for_device_list_main for the cast to
    // this binding type to hold.
    return (ActivityForDeviceListMainBinding)bind(component, view, R.layout.activity_for_device_list_main);
  }
}
