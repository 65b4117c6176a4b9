/*
 * Abstract typed holder for the booking setting screen's views: a delete button, the repetition
 * and suction rows, and hour and minute WheelPickers. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with roomba_activity_booking_setting. The short forms
 * pass the default binding component.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;
import com.xg.roomba.device.views.wheel.WheelPicker;

/**
 * Typed view holder for R.layout.roomba_activity_booking_setting: its views with ids, no variables.
 */
public abstract class RoombaActivityBookingSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteTiming;

  @NonNull
  public final TextView textRepetition;

  @NonNull
  public final TextView textRepetitionValue;

  @NonNull
  public final TextView textSuctionAdjustment;

  @NonNull
  public final TextView textSuctionAdjustmentValue;

  @NonNull
  public final WheelPicker wpHour;

  @NonNull
  public final WheelPicker wpMinute;

  /**
   * The views arrive already found by id and are stored in this parameter order. _localFieldCount
   * goes to the base class unchanged.
   */
  protected RoombaActivityBookingSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDeleteTiming, TextView textRepetition,
      TextView textRepetitionValue, TextView textSuctionAdjustment,
      TextView textSuctionAdjustmentValue, WheelPicker wpHour, WheelPicker wpMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteTiming = btnDeleteTiming;
    this.textRepetition = textRepetition;
    this.textRepetitionValue = textRepetitionValue;
    this.textSuctionAdjustment = textSuctionAdjustment;
    this.textSuctionAdjustmentValue = textSuctionAdjustmentValue;
    this.wpHour = wpHour;
    this.wpMinute = wpMinute;
  }

  /**
   * With attachToRoot true the inflated root is also added to the parent; with false the parent
   * only gives it layout params.
   */
  @NonNull
  public static RoombaActivityBookingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityBookingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityBookingSettingBinding>inflateInternal(inflater, R.layout.roomba_activity_booking_setting, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout params are not resolved against any container.
   */
  @NonNull
  public static RoombaActivityBookingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityBookingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityBookingSettingBinding>inflateInternal(inflater, R.layout.roomba_activity_booking_setting, null, false, component);
  }

  /**
   * The view has to be the root of the setting layout, since the base bind's result is cast to
   * this class.
   */
  public static RoombaActivityBookingSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityBookingSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RoombaActivityBookingSettingBinding)bind(component, view, R.layout.roomba_activity_booking_setting);
  }
}
