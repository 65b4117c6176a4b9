/*
 * Holds typed references to the operation popup's views: three option texts (add device, add by QR
 * code, share device) and a backdrop view. It also holds the factories for
 * pop_for_operation_select. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing root. Each
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent() and calls
 * the deprecated overload that takes one. The four fields are final and are set once, by the
 * constructor called from PopForOperationSelectBindingImpl.
 */
package com.xg.roomba.devicelist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.devicelist.R;

/**
 * Rows (add device, scan QR code, share device) and backdrop of PopForOperationSelect.
 */
public abstract class PopForOperationSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddDeviceForOperationPop;

  @NonNull
  public final TextView tvQrCodeAddForOperationPop;

  @NonNull
  public final TextView tvShareDeviceForOperationPop;

  @NonNull
  public final View vContainerBgForOperationPop;

  /**
   * The parameters follow the alphabetical order of field names. _localFieldCount is the number of
   * observed fields, and the Impl passes 0.
   */
  protected PopForOperationSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddDeviceForOperationPop,
      TextView tvQrCodeAddForOperationPop,
      TextView tvShareDeviceForOperationPop,
      View vContainerBgForOperationPop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddDeviceForOperationPop = tvAddDeviceForOperationPop;
    this.tvQrCodeAddForOperationPop = tvQrCodeAddForOperationPop;
    this.tvShareDeviceForOperationPop = tvShareDeviceForOperationPop;
    this.vContainerBgForOperationPop = vContainerBgForOperationPop;
  }

  @NonNull
  public static PopForOperationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root only provide layout parameters, and true adds the inflated view
    // to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopForOperationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopForOperationSelectBinding>inflateInternal(inflater, R.layout.pop_for_operation_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopForOperationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopForOperationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent means no layout parameters are built for the root from its XML
    // attributes.
    return ViewDataBinding.<PopForOperationSelectBinding>inflateInternal(inflater, R.layout.pop_for_operation_select, null, false, component);
  }

  public static PopForOperationSelectBinding bind(@NonNull View view) {
    // view must be the root of pop_for_operation_select, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopForOperationSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopForOperationSelectBinding)bind(component, view, R.layout.pop_for_operation_select);
  }
}
