/*
 * Exposes the select-all and share text views of R.layout.list_footer_for_share_device as public
 * final fields, set once by the constructor. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads that take one.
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
 * Select-all and share buttons under the share lists.
 */
public abstract class ListFooterForShareDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSelectAllTextForShareFooter;

  @NonNull
  public final TextView tvShareTextForShareFooter;

  protected ListFooterForShareDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSelectAllTextForShareFooter,
      TextView tvShareTextForShareFooter) {
    // The two views are fixed for the binding's life; ListFooterForShareDeviceBindingImpl passes 0
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelectAllTextForShareFooter = tvSelectAllTextForShareFooter;
    this.tvShareTextForShareFooter = tvShareTextForShareFooter;
  }

  @NonNull
  public static ListFooterForShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null, to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListFooterForShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the footer joins root; with false, root only gives its layout params.
    return ViewDataBinding.<ListFooterForShareDeviceBinding>inflateInternal(inflater, R.layout.list_footer_for_share_device, root, attachToRoot, component);
  }

  @NonNull
  public static ListFooterForShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListFooterForShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the footer's layout params come from the container that later holds
    // it.
    return ViewDataBinding.<ListFooterForShareDeviceBinding>inflateInternal(inflater, R.layout.list_footer_for_share_device, null, false, component);
  }

  public static ListFooterForShareDeviceBinding bind(@NonNull View view) {
    // The view should be the root of list_footer_for_share_device.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListFooterForShareDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves the binding for the view by layout id and casts it to this type.
    return (ListFooterForShareDeviceBinding)bind(component, view, R.layout.list_footer_for_share_device);
  }
}
