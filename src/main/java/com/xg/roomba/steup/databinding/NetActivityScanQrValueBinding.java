/*
 * Gives typed access to the net_activity_scan_qr_value layout as final fields: an add-device
 * button, a header image, and title and content texts. Static inflate overloads create the tree
 * from the layout id, and bind overloads attach to a tree that already exists. The shorter forms
 * pass DataBindingUtil's default component to the longer ones, which call ViewDataBinding helpers.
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

public abstract class NetActivityScanQrValueBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores the four resolved views after the base constructor has run.
   */
  protected NetActivityScanQrValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddDevice, ImageView imageHead, TextView textContent,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDevice = btnAddDevice;
    this.imageHead = imageHead;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @NonNull
  public static NetActivityScanQrValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityScanQrValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<NetActivityScanQrValueBinding>inflateInternal(inflater, R.layout.net_activity_scan_qr_value, root, attachToRoot, component);
  }

  @NonNull
  public static NetActivityScanQrValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityScanQrValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment give a detached root view.
    return ViewDataBinding.<NetActivityScanQrValueBinding>inflateInternal(inflater, R.layout.net_activity_scan_qr_value, null, false, component);
  }

  public static NetActivityScanQrValueBinding bind(@NonNull View view) {
    // Works on a tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetActivityScanQrValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id guides the lookup; the cast narrows the returned base type.
    return (NetActivityScanQrValueBinding)bind(component, view, R.layout.net_activity_scan_qr_value);
  }
}
