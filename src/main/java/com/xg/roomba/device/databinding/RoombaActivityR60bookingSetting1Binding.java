/*
 * Exposes the views of the roomba_activity_r60booking_setting1 layout as public final fields: two
 * WheelPicker views, a Button, a ConstraintLayout, a plain View and seven TextViews. Every static
 * factory resolves to ViewDataBinding, which builds the implementation class for that layout id
 * and returns it as this abstract type. That implementation passes the views found in the tree to
 * the protected constructor, which only assigns them.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;
import com.xg.roomba.device.views.wheel.WheelPicker;

public abstract class RoombaActivityR60bookingSetting1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteTiming;

  @NonNull
  public final ConstraintLayout consPickerView;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView textColon;

  @NonNull
  public final TextView textModeAdjustment;

  @NonNull
  public final TextView textModeAdjustmentValue;

  @NonNull
  public final TextView textRepetition;

  @NonNull
  public final TextView textRepetitionValue;

  @NonNull
  public final TextView tvModeAdjustmentText;

  @NonNull
  public final TextView tvTextRepetition;

  /**
   * wpHour and wpMinute have the same WheelPicker type, so the constructor's argument order, not
   * the type, decides which found view lands in which field.
   */
  @NonNull
  public final WheelPicker wpHour;

  @NonNull
  public final WheelPicker wpMinute;

  /**
   * Parameters arrive in alphabetical order of field name. The subclass must match this order slot
   * by slot when it casts its bindings array.
   */
  protected RoombaActivityR60bookingSetting1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDeleteTiming, ConstraintLayout consPickerView, View line2,
      TextView textColon, TextView textModeAdjustment, TextView textModeAdjustmentValue,
      TextView textRepetition, TextView textRepetitionValue, TextView tvModeAdjustmentText,
      TextView tvTextRepetition, WheelPicker wpHour, WheelPicker wpMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteTiming = btnDeleteTiming;
    this.consPickerView = consPickerView;
    this.line2 = line2;
    this.textColon = textColon;
    this.textModeAdjustment = textModeAdjustment;
    this.textModeAdjustmentValue = textModeAdjustmentValue;
    this.textRepetition = textRepetition;
    this.textRepetitionValue = textRepetitionValue;
    this.tvModeAdjustmentText = tvModeAdjustmentText;
    this.tvTextRepetition = tvTextRepetition;
    this.wpHour = wpHour;
    this.wpMinute = wpMinute;
  }

  @NonNull
  public static RoombaActivityR60bookingSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. attachToRoot follows LayoutInflater
    // rules, so with true the result's root is already a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoombaActivityR60bookingSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with this layout id, which creates the matching
    // implementation and casts it to this type.
    return ViewDataBinding.<RoombaActivityR60bookingSetting1Binding>inflateInternal(inflater, R.layout.roomba_activity_r60booking_setting1, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityR60bookingSetting1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoombaActivityR60bookingSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, giving a free-standing tree that the caller must add to a
    // window or container itself.
    return ViewDataBinding.<RoombaActivityR60bookingSetting1Binding>inflateInternal(inflater, R.layout.roomba_activity_r60booking_setting1, null, false, component);
  }

  public static RoombaActivityR60bookingSetting1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityR60bookingSetting1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated root of this layout instead of inflating a new one.
    return (RoombaActivityR60bookingSetting1Binding)bind(component, view, R.layout.roomba_activity_r60booking_setting1);
  }
}
