/*
 * Abstract data-binding class for net_activity_set_device_wifi_four, exposing eight views of the
 * form as public fields: a password field and its image, a progress bar and five text views. Every
 * static inflate and bind factory passes the net_activity_set_device_wifi_four layout id to
 * ViewDataBinding, which builds NetActivitySetDeviceWifiFourBindingImpl. That subclass locates the
 * views in the inflated tree and hands them to the protected constructor. Callers read the fields
 * directly, since the layout declares no variables.
 */
package com.xg.roomba.steup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

/**
 * Holds the views of net_activity_set_device_wifi_four; the layout declares no variables.
 */
public abstract class NetActivitySetDeviceWifiFourBinding extends ViewDataBinding {
  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView imagePassword;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textConnect;

  @NonNull
  public final TextView textNotice;

  @NonNull
  public final TextView textNotice5g;

  @NonNull
  public final TextView textRefresh;

  @NonNull
  public final TextView textSsid;

  /**
   * The concrete subclass passes slots 6, 7, 5, 8, 2, 1, 4 and 3 of its bindings array in this
   * parameter order, so any reordering here must be mirrored there.
   */
  protected NetActivitySetDeviceWifiFourBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editPassword, ImageView imagePassword, ProgressBar progress,
      TextView textConnect, TextView textNotice, TextView textNotice5g, TextView textRefresh,
      TextView textSsid) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is set once here and not reassigned.
    this.editPassword = editPassword;
    this.imagePassword = imagePassword;
    this.progress = progress;
    this.textConnect = textConnect;
    this.textNotice = textNotice;
    this.textNotice5g = textNotice5g;
    this.textRefresh = textRefresh;
    this.textSsid = textSsid;
  }

  /**
   * Supplies DataBindingUtil's default component; when attachToRoot is false the parent only
   * provides layout parameters.
   */
  @NonNull
  public static NetActivitySetDeviceWifiFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component in place of the default one.
   */
  @Deprecated
  @NonNull
  public static NetActivitySetDeviceWifiFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NetActivitySetDeviceWifiFourBinding>inflateInternal(inflater, R.layout.net_activity_set_device_wifi_four, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given container layout
   * parameters.
   */
  @NonNull
  public static NetActivitySetDeviceWifiFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivitySetDeviceWifiFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NetActivitySetDeviceWifiFourBinding>inflateInternal(inflater, R.layout.net_activity_set_device_wifi_four, null, false, component);
  }

  /**
   * Wraps an existing view from net_activity_set_device_wifi_four instead of inflating one.
   */
  public static NetActivitySetDeviceWifiFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetActivitySetDeviceWifiFourBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (NetActivitySetDeviceWifiFourBinding)bind(component, view, R.layout.net_activity_set_device_wifi_four);
  }
}
