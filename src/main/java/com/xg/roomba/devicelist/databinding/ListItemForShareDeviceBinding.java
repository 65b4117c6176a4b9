/*
 * Holds typed references to one device row of the share lists: a selection frame with its check
 * image, the device icon and name, a share-state text, and a divider. It also holds the static
 * factories for list_item_for_share_device. The inflate overloads create the row through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing root view. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload that takes one. The fields are final and are set only by
 * the constructor, which ListItemForShareDeviceBindingImpl calls.
 */
package com.xg.roomba.devicelist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.devicelist.R;

/**
 * One device of the share lists, with its selection box and share state.
 */
public abstract class ListItemForShareDeviceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSelectShare;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final ImageView ivDeviceIconForShareItem;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDeviceNameForShareItem;

  @NonNull
  public final TextView tvShareStatusForShareItem;

  /**
   * The parameters are in alphabetical order of their field names, which is the order the Impl
   * must pass its slots in. _localFieldCount is 0 from the Impl.
   */
  protected ListItemForShareDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSelectShare,
      ImageView imageSelect,
      ImageView ivDeviceIconForShareItem,
      View line,
      TextView tvDeviceNameForShareItem,
      TextView tvShareStatusForShareItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSelectShare = flSelectShare;
    this.imageSelect = imageSelect;
    this.ivDeviceIconForShareItem = ivDeviceIconForShareItem;
    this.line = line;
    this.tvDeviceNameForShareItem = tvDeviceNameForShareItem;
    this.tvShareStatusForShareItem = tvShareStatusForShareItem;
  }

  @NonNull
  public static ListItemForShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters, and the caller adds the view
    // later. When it is true, the view is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemForShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemForShareDeviceBinding>inflateInternal(inflater, R.layout.list_item_for_share_device, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemForShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemForShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root's layout attributes from XML have no parent
    // to resolve against.
    return ViewDataBinding.<ListItemForShareDeviceBinding>inflateInternal(inflater, R.layout.list_item_for_share_device, null, false, component);
  }

  public static ListItemForShareDeviceBinding bind(@NonNull View view) {
    // The view passed in must be the root of list_item_for_share_device, since the base bind
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemForShareDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemForShareDeviceBinding)bind(component, view, R.layout.list_item_for_share_device);
  }
}
