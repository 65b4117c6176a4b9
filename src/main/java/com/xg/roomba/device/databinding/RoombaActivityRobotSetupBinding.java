/*
 * Holds typed references to the robot settings screen's views: three Switches and three TextViews
 * from roomba_activity_robot_setup. Its static methods either inflate that layout or attach to a
 * root view that was already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those pass the
 * layout id to ViewDataBinding.inflateInternal or bind, and the library builds the instance. The
 * constructor just stores the views in alphabetical field order, so whoever calls it decides which
 * view each field gets.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

/**
 * Typed view holder for R.layout.roomba_activity_robot_setup: its views with ids, no variables.
 */
public abstract class RoombaActivityRobotSetupBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, and the constructor takes them in the same order.
   */
  @NonNull
  public final Switch switchLightSwitch;

  @NonNull
  public final Switch switchMessageAlertSwitch;

  @NonNull
  public final Switch switchObservePush;

  @NonNull
  public final TextView textNotitoggle;

  @NonNull
  public final TextView textVoicePackage;

  @NonNull
  public final TextView textVolumeAdjustment;

  /**
   * Views are positional; passing two Switches or two TextViews in swapped order compiles and
   * silently stores each one in the other's field.
   */
  protected RoombaActivityRobotSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch switchLightSwitch, Switch switchMessageAlertSwitch,
      Switch switchObservePush, TextView textNotitoggle, TextView textVoicePackage,
      TextView textVolumeAdjustment) {
    // The local field count tells the base class how many observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchLightSwitch = switchLightSwitch;
    this.switchMessageAlertSwitch = switchMessageAlertSwitch;
    this.switchObservePush = switchObservePush;
    this.textNotitoggle = textNotitoggle;
    this.textVoicePackage = textVoicePackage;
    this.textVolumeAdjustment = textVolumeAdjustment;
  }

  @NonNull
  public static RoombaActivityRobotSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root, as LayoutInflater.inflate does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityRobotSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the binding from the layout id, and the result is typed to this class.
    return ViewDataBinding.<RoombaActivityRobotSetupBinding>inflateInternal(inflater, R.layout.roomba_activity_robot_setup, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityRobotSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the layout is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityRobotSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityRobotSetupBinding>inflateInternal(inflater, R.layout.roomba_activity_robot_setup, null, false, component);
  }

  public static RoombaActivityRobotSetupBinding bind(@NonNull View view) {
    // The view must be the root of roomba_activity_robot_setup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityRobotSetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id.
    return (RoombaActivityRobotSetupBinding)bind(component, view, R.layout.roomba_activity_robot_setup);
  }
}
