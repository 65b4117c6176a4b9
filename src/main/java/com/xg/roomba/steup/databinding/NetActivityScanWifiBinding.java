/*
 * Abstract data-binding class for the net_activity_scan_wifi layout: callers get an instance from
 * one of the static inflate or bind factories, which all hand off to ViewDataBinding, and then
 * reach the list through the public field. The concrete NetActivityScanWifiBindingImpl finds the
 * view in the inflated tree and passes it to the protected constructor.
 */
package com.xg.roomba.steup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

/**
 * Holds the Wi-Fi list of net_activity_scan_wifi; the layout declares no variables.
 */
public abstract class NetActivityScanWifiBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view the concrete subclass located.
   */
  @NonNull
  public final RecyclerView rvWifiList;

  protected NetActivityScanWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWifiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWifiList = rvWifiList;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot false the parent only
   * supplies layout parameters.
   */
  @NonNull
  public static NetActivityScanWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityScanWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NetActivityScanWifiBinding>inflateInternal(inflater, R.layout.net_activity_scan_wifi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static NetActivityScanWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityScanWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NetActivityScanWifiBinding>inflateInternal(inflater, R.layout.net_activity_scan_wifi, null, false, component);
  }

  /**
   * Wraps a view already inflated from net_activity_scan_wifi instead of inflating a new one.
   */
  public static NetActivityScanWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetActivityScanWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from net_activity_scan_wifi.
    return (NetActivityScanWifiBinding)bind(component, view, R.layout.net_activity_scan_wifi);
  }
}
