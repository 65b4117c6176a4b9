/*
 * Holds typed references to the views of the received-share row: device icon and name, sharer,
 * accept and delete texts, and a divider. It also holds the static factories that create the row.
 * The inflate overloads build list_item_for_receive_list through ViewDataBinding.inflateInternal,
 * and the bind overloads attach to a view that already exists. Each overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). The view
 * fields are final and set once, by the constructor that ListItemForReceiveListBindingImpl calls
 * with views taken from its slot array.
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
 * One share sent to the user, with the accept and delete buttons.
 */
public abstract class ListItemForReceiveListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDeviceIcon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textAgree;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textShareUser;

  /**
   * _localFieldCount is the number of observable fields to watch;
   * ListItemForReceiveListBindingImpl passes 0. The view arguments come in alphabetical order of
   * their field names.
   */
  protected ListItemForReceiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageDeviceIcon,
      View line,
      TextView textAgree,
      TextView textDelete,
      TextView textDeviceName,
      TextView textShareUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDeviceIcon = imageDeviceIcon;
    this.line = line;
    this.textAgree = textAgree;
    this.textDelete = textDelete;
    this.textDeviceName = textDeviceName;
    this.textShareUser = textShareUser;
  }

  @NonNull
  public static ListItemForReceiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root only supplies layout parameters when attachToRoot is false.
    // When attachToRoot is true, the new row is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemForReceiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemForReceiveListBinding>inflateInternal(inflater, R.layout.list_item_for_receive_list, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemForReceiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemForReceiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters are built from the root's XML attributes until a
    // caller adds the view to a container.
    return ViewDataBinding.<ListItemForReceiveListBinding>inflateInternal(inflater, R.layout.list_item_for_receive_list, null, false, component);
  }

  public static ListItemForReceiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemForReceiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of list_item_for_receive_list, because the result is cast to this
    // type.
    return (ListItemForReceiveListBinding)bind(component, view, R.layout.list_item_for_receive_list);
  }
}
