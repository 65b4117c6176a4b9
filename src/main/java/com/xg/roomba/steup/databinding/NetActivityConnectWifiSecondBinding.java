/*
 * Gives typed access to the views of the net_activity_connect_wifi_second layout and static ways
 * to obtain it. You can inflate that layout, or attach to a view tree that was already inflated
 * from it. Every factory ends in a ViewDataBinding helper keyed by the layout id, which returns a
 * binding whose protected constructor has received the looked-up views. The fields are then fixed
 * for the binding's lifetime.
 */
package com.xg.roomba.steup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

public abstract class NetActivityConnectWifiSecondBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfigure;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final TextView textHint1;

  @NonNull
  public final TextView textHint2;

  @NonNull
  public final View viewBg;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * views arrive already resolved.
   */
  protected NetActivityConnectWifiSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfigure, ImageView imageHead, TextView textHint1,
      TextView textHint2, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfigure = btnConfigure;
    this.imageHead = imageHead;
    this.textHint1 = textHint1;
    this.textHint2 = textHint2;
    this.viewBg = viewBg;
  }

  @NonNull
  public static NetActivityConnectWifiSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityConnectWifiSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<NetActivityConnectWifiSecondBinding>inflateInternal(inflater, R.layout.net_activity_connect_wifi_second, root, attachToRoot, component);
  }

  @NonNull
  public static NetActivityConnectWifiSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityConnectWifiSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return a detached tree.
    return ViewDataBinding.<NetActivityConnectWifiSecondBinding>inflateInternal(inflater, R.layout.net_activity_connect_wifi_second, null, false, component);
  }

  public static NetActivityConnectWifiSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetActivityConnectWifiSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper returns the base type, so the cast narrows it to this class.
    return (NetActivityConnectWifiSecondBinding)bind(component, view, R.layout.net_activity_connect_wifi_second);
  }
}
