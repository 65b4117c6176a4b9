/*
 * Holds the views of the roomba_activity_r60robot_setup layout in public final fields: five plain
 * Views, four Switch widgets and six TextViews. The static factories either inflate the layout or
 * attach to an existing root of it, always through ViewDataBinding with this layout id.
 * ViewDataBinding creates the implementation class and returns it as this type. That
 * implementation passes the found views to the protected constructor in parameter order.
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

public abstract class RoombaActivityR60robotSetupBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final Switch switchBreakPointSwitch;

  @NonNull
  public final Switch switchLightSwitch;

  @NonNull
  public final Switch switchMessageAlertSwitch;

  @NonNull
  public final Switch switchRemoteControlSwitch;

  @NonNull
  public final TextView textLightSwitch;

  @NonNull
  public final TextView textMessageAlertSwitch;

  @NonNull
  public final TextView textNotitoggle;

  @NonNull
  public final TextView textVolumeAdjustment;

  @NonNull
  public final TextView tvBreakPointSweep;

  @NonNull
  public final TextView tvRemoteControlSweep;

  /**
   * Parameters follow alphabetical order of field name, with the five plain Views first, so the
   * implementation's casts must list their slots in this same order.
   */
  protected RoombaActivityR60robotSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line1, View line2, View line3, View line4, View line5,
      Switch switchBreakPointSwitch, Switch switchLightSwitch, Switch switchMessageAlertSwitch,
      Switch switchRemoteControlSwitch, TextView textLightSwitch, TextView textMessageAlertSwitch,
      TextView textNotitoggle, TextView textVolumeAdjustment, TextView tvBreakPointSweep,
      TextView tvRemoteControlSweep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.switchBreakPointSwitch = switchBreakPointSwitch;
    this.switchLightSwitch = switchLightSwitch;
    this.switchMessageAlertSwitch = switchMessageAlertSwitch;
    this.switchRemoteControlSwitch = switchRemoteControlSwitch;
    this.textLightSwitch = textLightSwitch;
    this.textMessageAlertSwitch = textMessageAlertSwitch;
    this.textNotitoggle = textNotitoggle;
    this.textVolumeAdjustment = textVolumeAdjustment;
    this.tvBreakPointSweep = tvBreakPointSweep;
    this.tvRemoteControlSweep = tvRemoteControlSweep;
  }

  @NonNull
  public static RoombaActivityR60robotSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. With attachToRoot true, the inflated tree
    // becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoombaActivityR60robotSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, typed
    // through the explicit type argument.
    return ViewDataBinding.<RoombaActivityR60robotSetupBinding>inflateInternal(inflater, R.layout.roomba_activity_r60robot_setup, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityR60robotSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoombaActivityR60robotSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree is built standalone and the caller decides where to add it.
    return ViewDataBinding.<RoombaActivityR60robotSetupBinding>inflateInternal(inflater, R.layout.roomba_activity_r60robot_setup, null, false, component);
  }

  public static RoombaActivityR60robotSetupBinding bind(@NonNull View view) {
    // Binds an existing root of this layout using the default component instead of inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityR60robotSetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to this type.
    return (RoombaActivityR60robotSetupBinding)bind(component, view, R.layout.roomba_activity_r60robot_setup);
  }
}
