/*
 * Abstract data-binding class for net_empty_activity_add_device that carries no view fields, so it
 * only lets callers inflate or bind the layout through ViewDataBinding. Every factory passes the
 * net_empty_activity_add_device layout id, and the concrete NetEmptyActivityAddDeviceBindingImpl
 * builds the instance.
 */
package com.xg.roomba.steup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

/**
 * Binding of net_empty_activity_add_device, which has no views with ids and no variables.
 */
public abstract class NetEmptyActivityAddDeviceBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, as there are no views to store.
   */
  protected NetEmptyActivityAddDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static NetEmptyActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component.
   */
  @Deprecated
  @NonNull
  public static NetEmptyActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NetEmptyActivityAddDeviceBinding>inflateInternal(inflater, R.layout.net_empty_activity_add_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no container layout parameters.
   */
  @NonNull
  public static NetEmptyActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetEmptyActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NetEmptyActivityAddDeviceBinding>inflateInternal(inflater, R.layout.net_empty_activity_add_device, null, false, component);
  }

  /**
   * Wraps a view already inflated from net_empty_activity_add_device.
   */
  public static NetEmptyActivityAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetEmptyActivityAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (NetEmptyActivityAddDeviceBinding)bind(component, view, R.layout.net_empty_activity_add_device);
  }
}
