/*
 * Exposes the views of one R.layout.list_item_current_device_share_user row, an avatar, user name,
 * cancel-share text and the SwipeMenuLayout around them, as public final fields set once by the
 * constructor. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads that take one.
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

import com.xb.viewlib.sidemenu.SwipeMenuLayout;

import com.xg.roomba.devicelist.R;

/**
 * One user a device is shared with, with the swipe menu that cancels the share.
 */
public abstract class ListItemCurrentDeviceShareUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageHead;

  /**
   * Typed as SwipeMenuLayout from com.xb.viewlib.sidemenu, so the view at this id must be that
   * class for the cast into this field to succeed.
   */
  @NonNull
  public final SwipeMenuLayout itemSwipemenulayout;

  @NonNull
  public final TextView textCancelShare;

  @NonNull
  public final TextView textUserName;

  protected ListItemCurrentDeviceShareUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageHead,
      SwipeMenuLayout itemSwipemenulayout,
      TextView textCancelShare,
      TextView textUserName) {
    // _localFieldCount sets how many observable fields the parent tracks; the four views are
    // assigned once after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageHead = imageHead;
    this.itemSwipemenulayout = itemSwipemenulayout;
    this.textCancelShare = textCancelShare;
    this.textUserName = textUserName;
  }

  @NonNull
  public static ListItemCurrentDeviceShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component, null unless one was set, goes to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCurrentDeviceShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false only applies root's layout params to it.
    return ViewDataBinding.<ListItemCurrentDeviceShareUserBinding>inflateInternal(inflater, R.layout.list_item_current_device_share_user, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCurrentDeviceShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCurrentDeviceShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null, so the row receives its layout params only when a container adds it.
    return ViewDataBinding.<ListItemCurrentDeviceShareUserBinding>inflateInternal(inflater, R.layout.list_item_current_device_share_user, null, false, component);
  }

  public static ListItemCurrentDeviceShareUserBinding bind(@NonNull View view) {
    // The view is expected to be the root of list_item_current_device_share_user.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCurrentDeviceShareUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for this layout id and casts it to this type.
    return (ListItemCurrentDeviceShareUserBinding)bind(component, view, R.layout.list_item_current_device_share_user);
  }
}
