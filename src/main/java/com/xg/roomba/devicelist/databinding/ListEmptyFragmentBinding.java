/*
 * Exposes the image and text views of R.layout.list_empty_fragment as public final fields, set by
 * the constructor. The static inflate overloads build that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component fill in DataBindingUtil's default component.
 */
package com.xg.roomba.devicelist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.devicelist.R;

/**
 * Picture and text shown by the share lists while they are empty.
 */
public abstract class ListEmptyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageNotDevice;

  @NonNull
  public final TextView textNotDevice;

  protected ListEmptyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageNotDevice,
      TextView textNotDevice) {
    // Both fields are assigned once; ListEmptyFragmentBindingImpl passes 0 observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNotDevice = imageNotDevice;
    this.textNotDevice = textNotDevice;
  }

  @NonNull
  public static ListEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, possibly null, and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only borrows root's layout params.
    return ViewDataBinding.<ListEmptyFragmentBinding>inflateInternal(inflater, R.layout.list_empty_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ListEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, no layout params apply until the view is added somewhere.
    return ViewDataBinding.<ListEmptyFragmentBinding>inflateInternal(inflater, R.layout.list_empty_fragment, null, false, component);
  }

  public static ListEmptyFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from list_empty_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListEmptyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (ListEmptyFragmentBinding)bind(component, view, R.layout.list_empty_fragment);
  }
}
