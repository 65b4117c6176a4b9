/*
 * Holds typed references to the R60 device-control screen's views: four directional ImageViews
 * plus a fault TextView and three tab TextViews. Its static methods either inflate
 * roomba_activity_r60_device_control or attach to a view that was already inflated. The overloads
 * that take no component fill in DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads that take one. Those end in ViewDataBinding.inflateInternal or bind with the layout
 * id, and the data binding library builds the instance. The constructor only stores the views it
 * is given, so a subclass decides which view lands in which field.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

/**
 * Typed view holder for R.layout.roomba_activity_r60_device_control: its views with ids, no variables.
 */
public abstract class RoombaActivityR60DeviceControlBinding extends ViewDataBinding {
  /**
   * Fields are listed alphabetically, and the constructor takes them in the same order.
   */
  @NonNull
  public final ImageView ivControlDown;

  @NonNull
  public final ImageView ivControlLeft;

  @NonNull
  public final ImageView ivControlRight;

  @NonNull
  public final ImageView ivControlUp;

  @NonNull
  public final TextView tvFaultInfo;

  @NonNull
  public final TextView tvTabBackCharge;

  @NonNull
  public final TextView tvTabPartialClean;

  @NonNull
  public final TextView tvTabSuction;

  /**
   * Views are matched to fields by position alone, so two same-typed views passed in swapped order
   * would be stored in each other's fields without any error.
   */
  protected RoombaActivityR60DeviceControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivControlDown, ImageView ivControlLeft,
      ImageView ivControlRight, ImageView ivControlUp, TextView tvFaultInfo,
      TextView tvTabBackCharge, TextView tvTabPartialClean, TextView tvTabSuction) {
    // The local field count is how many observable fields the base class tracks;
    // RoombaActivityR60DeviceControlBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivControlDown = ivControlDown;
    this.ivControlLeft = ivControlLeft;
    this.ivControlRight = ivControlRight;
    this.ivControlUp = ivControlUp;
    this.tvFaultInfo = tvFaultInfo;
    this.tvTabBackCharge = tvTabBackCharge;
    this.tvTabPartialClean = tvTabPartialClean;
    this.tvTabSuction = tvTabSuction;
  }

  @NonNull
  public static RoombaActivityR60DeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, as with
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityR60DeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the library creates, and the result is typed to this
    // class.
    return ViewDataBinding.<RoombaActivityR60DeviceControlBinding>inflateInternal(inflater, R.layout.roomba_activity_r60_device_control, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityR60DeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityR60DeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityR60DeviceControlBinding>inflateInternal(inflater, R.layout.roomba_activity_r60_device_control, null, false, component);
  }

  public static RoombaActivityR60DeviceControlBinding bind(@NonNull View view) {
    // The view passed in must be the root of roomba_activity_r60_device_control.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityR60DeviceControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id.
    return (RoombaActivityR60DeviceControlBinding)bind(component, view, R.layout.roomba_activity_r60_device_control);
  }
}
