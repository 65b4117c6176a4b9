/*
 * Exposes the views of one R.layout.item_for_device_list cell as public final fields, set once by
 * the constructor, and offers static factories for the binding. The inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, either under a parent or detached, and the bind
 * overloads wrap a view already inflated from that layout. The overloads without a component fill
 * in DataBindingUtil's default component and pass on to the deprecated overloads that take one.
 * ItemForDeviceListBindingImpl calls the constructor with the views it maps.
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
 * One cell of the device grid: picture, name and status of a robot, or the add tile, with its spacers.
 */
public abstract class ItemForDeviceListBinding extends ViewDataBinding {
  /**
   * The public fields hold the views found in the layout. Callers set text, images and visibility
   * on them directly, since the binding has no variables.
   */
  @NonNull
  public final ImageView ivListAdd;

  @NonNull
  public final TextView tvDeviceNameForDeviceItem;

  @NonNull
  public final TextView tvListAdd;

  @NonNull
  public final ImageView tvStatusIconForDeviceItem;

  @NonNull
  public final TextView tvStatusTextForDeviceItem;

  @NonNull
  public final View viewHorDivider;

  @NonNull
  public final View viewVerDividerLeft;

  @NonNull
  public final View viewVerDividerRight;

  protected ItemForDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivListAdd,
      TextView tvDeviceNameForDeviceItem,
      TextView tvListAdd,
      ImageView tvStatusIconForDeviceItem,
      TextView tvStatusTextForDeviceItem,
      View viewHorDivider,
      View viewVerDividerLeft,
      View viewVerDividerRight) {
    // _localFieldCount is the number of observable fields the parent tracks;
    // ItemForDeviceListBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivListAdd = ivListAdd;
    this.tvDeviceNameForDeviceItem = tvDeviceNameForDeviceItem;
    this.tvListAdd = tvListAdd;
    this.tvStatusIconForDeviceItem = tvStatusIconForDeviceItem;
    this.tvStatusTextForDeviceItem = tvStatusTextForDeviceItem;
    this.viewHorDivider = viewHorDivider;
    this.viewVerDividerLeft = viewVerDividerLeft;
    this.viewVerDividerRight = viewVerDividerRight;
  }

  @NonNull
  public static ItemForDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was set, and defers
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the cell is added to root. With false, root only supplies the layout
    // params, as LayoutInflater does.
    return ViewDataBinding.<ItemForDeviceListBinding>inflateInternal(inflater, R.layout.item_for_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, for callers that have no parent at hand.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, no parent layout params apply at inflation; the container the view is
    // later added to supplies them.
    return ViewDataBinding.<ItemForDeviceListBinding>inflateInternal(inflater, R.layout.item_for_device_list, null, false, component);
  }

  public static ItemForDeviceListBinding bind(@NonNull View view) {
    // The view is expected to be the root of an item_for_device_list layout; the default component
    // is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and casts it to this type.
    return (ItemForDeviceListBinding)bind(component, view, R.layout.item_for_device_list);
  }
}
