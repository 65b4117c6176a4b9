/*
 * Gives typed access to the net_activity_device_connect_wifi_five layout as final fields. These
 * are three circle images, three dot labels, a connecting label, and a countdown shown as a number
 * view plus a unit view. Static inflate overloads build the view tree from the layout id, and bind
 * overloads attach to a tree already inflated from it. Each route ends in a ViewDataBinding helper
 * that returns a binding whose constructor received the resolved views.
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

public abstract class NetActivityDeviceConnectWifiFiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView netCircle1;

  @NonNull
  public final ImageView netCircle2;

  @NonNull
  public final ImageView netCircle3;

  @NonNull
  public final TextView netDot1;

  @NonNull
  public final TextView netDot2;

  @NonNull
  public final TextView netDot3;

  @NonNull
  public final TextView textConnecting;

  @NonNull
  public final TextView tvCountdownSecond;

  @NonNull
  public final TextView tvCountdownUnit;

  /**
   * Each view argument is stored unchanged because the caller has already looked them up;
   * _localFieldCount is passed on to the base class.
   */
  protected NetActivityDeviceConnectWifiFiveBinding(Object _bindingComponent, View _root,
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
  public static NetActivityDeviceConnectWifiFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityDeviceConnectWifiFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NetActivityDeviceConnectWifiFiveBinding>inflateInternal(inflater, R.layout.net_activity_device_connect_wifi_five, root, attachToRoot, component);
  }

  @NonNull
  public static NetActivityDeviceConnectWifiFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityDeviceConnectWifiFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NetActivityDeviceConnectWifiFiveBinding>inflateInternal(inflater, R.layout.net_activity_device_connect_wifi_five, null, false, component);
  }

  public static NetActivityDeviceConnectWifiFiveBinding bind(@NonNull View view) {
    // Use this when the view tree already exists, for example one inflated elsewhere from the same
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetActivityDeviceConnectWifiFiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the lookup pick the binding class for this view.
    return (NetActivityDeviceConnectWifiFiveBinding)bind(component, view, R.layout.net_activity_device_connect_wifi_five);
  }
}
