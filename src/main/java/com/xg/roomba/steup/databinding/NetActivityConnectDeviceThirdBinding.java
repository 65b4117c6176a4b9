/*
 * Typed holder for the net_activity_connect_device_third layout, exposing three circle images,
 * three dot labels, a connecting label and countdown second and unit labels. The inflate overloads
 * pass this layout id to ViewDataBinding.inflateInternal, either under a given parent or with no
 * parent. The bind overloads attach to a view that already exists. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). The nine view references are fixed at
 * construction, and the concrete subclass chooses which inflated view goes into each one.
 */
package com.xg.roomba.steup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

public abstract class NetActivityConnectDeviceThirdBinding extends ViewDataBinding {
  public final ImageView netCircle1;

  public final ImageView netCircle2;

  public final ImageView netCircle3;

  public final TextView netDot1;

  public final TextView netDot2;

  public final TextView netDot3;

  public final TextView textConnecting;

  public final TextView tvCountdownSecond;

  public final TextView tvCountdownUnit;

  /**
   * Parameter order defines which view lands in which field, so the subclass must pass views in
   * exactly this order.
   */
  protected NetActivityConnectDeviceThirdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView netCircle1, ImageView netCircle2, ImageView netCircle3,
      TextView netDot1, TextView netDot2, TextView netDot3, TextView textConnecting,
      TextView tvCountdownSecond, TextView tvCountdownUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.netCircle1 = netCircle1;
    this.netCircle2 = netCircle2;
    this.netCircle3 = netCircle3;
    this.netDot1 = netDot1;
    this.netDot2 = netDot2;
    this.netDot3 = netDot3;
    this.textConnecting = textConnecting;
    this.tvCountdownSecond = tvCountdownSecond;
    this.tvCountdownUnit = tvCountdownUnit;
  }

  @NonNull
  public static NetActivityConnectDeviceThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot controls whether the tree is added to
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityConnectDeviceThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type; the same layout id appears in every
    // overload here.
    return ViewDataBinding.<NetActivityConnectDeviceThirdBinding>inflateInternal(inflater, R.layout.net_activity_connect_device_third, root, attachToRoot, component);
  }

  @NonNull
  public static NetActivityConnectDeviceThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityConnectDeviceThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout parameters.
    return ViewDataBinding.<NetActivityConnectDeviceThirdBinding>inflateInternal(inflater, R.layout.net_activity_connect_device_third, null, false, component);
  }

  public static NetActivityConnectDeviceThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetActivityConnectDeviceThirdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from net_activity_connect_device_third.
    return (NetActivityConnectDeviceThirdBinding)bind(component, view, R.layout.net_activity_connect_device_third);
  }
}
