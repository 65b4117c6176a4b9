/*
 * Holds typed references to the views of the device control layout: a FrameLayout container, three
 * ImageViews and a CustomView from the views.map package. It also provides the inflate and bind
 * factories for that layout. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate, so only the deprecated overloads name
 * R.layout.roomba_activity_for_device_control. The protected constructor assigns the final fields
 * once.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;
import com.xg.roomba.device.views.map.CustomView;

/**
 * Typed view holder for R.layout.roomba_activity_for_device_control: its views with ids, no variables.
 */
public abstract class RoombaActivityForDeviceControlBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout groupView;

  @NonNull
  public final ImageView ivControlGoAhead;

  @NonNull
  public final ImageView ivControlTurnLeft;

  @NonNull
  public final ImageView ivControlTurnRight;

  /**
   * CustomView is a project class, so the subclass's cast of this slot fails if the layout holds a
   * different view type there.
   */
  @NonNull
  public final CustomView targetView;

  /**
   * The parameters are ordered by name, not by position in the layout, so the subclass must pick
   * the right slot for each one.
   */
  protected RoombaActivityForDeviceControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout groupView, ImageView ivControlGoAhead,
      ImageView ivControlTurnLeft, ImageView ivControlTurnRight, CustomView targetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupView = groupView;
    this.ivControlGoAhead = ivControlGoAhead;
    this.ivControlTurnLeft = ivControlTurnLeft;
    this.ivControlTurnRight = ivControlTurnRight;
    this.targetView = targetView;
  }

  @NonNull
  public static RoombaActivityForDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only to resolve the layout parameters of the
    // inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityForDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityForDeviceControlBinding>inflateInternal(inflater, R.layout.roomba_activity_for_device_control, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityForDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityForDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout parameters are not resolved.
    return ViewDataBinding.<RoombaActivityForDeviceControlBinding>inflateInternal(inflater, R.layout.roomba_activity_for_device_control, null, false, component);
  }

  public static RoombaActivityForDeviceControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityForDeviceControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil returns a binding already stored on the view if one exists; otherwise it
    // creates one for this layout.
    return (RoombaActivityForDeviceControlBinding)bind(component, view, R.layout.roomba_activity_for_device_control);
  }
}
