/*
 * Holds typed references to the views of the notification toggle layout: two plain View lines, a
 * Switch, and four TextViews paired as start and end time labels and values. It also offers the
 * inflate and bind factories. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward, so only the deprecated overloads name
 * R.layout.roomba_activity_notitoggle. The protected constructor assigns the final fields once.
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
 * Typed view holder for R.layout.roomba_activity_notitoggle: its views with ids, no variables.
 */
public abstract class RoombaActivityNotitoggleBinding extends ViewDataBinding {
  /**
   * This field is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * This is the layout's only two-state control, android.widget.Switch.
   */
  @NonNull
  public final Switch switchNotitoggle;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textEndTimeValue;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final TextView textStartTimeValue;

  /**
   * The parameters are ordered by name, not by layout position, so a subclass must pass the right
   * view to each one.
   */
  protected RoombaActivityNotitoggleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line1, View line2, Switch switchNotitoggle, TextView textEndTime,
      TextView textEndTimeValue, TextView textStartTime, TextView textStartTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.switchNotitoggle = switchNotitoggle;
    this.textEndTime = textEndTime;
    this.textEndTimeValue = textEndTimeValue;
    this.textStartTime = textStartTime;
    this.textStartTimeValue = textStartTimeValue;
  }

  @NonNull
  public static RoombaActivityNotitoggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only resolves the layout parameters of the inflated root
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityNotitoggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityNotitoggleBinding>inflateInternal(inflater, R.layout.roomba_activity_notitoggle, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityNotitoggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityNotitoggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout parameters are not resolved.
    return ViewDataBinding.<RoombaActivityNotitoggleBinding>inflateInternal(inflater, R.layout.roomba_activity_notitoggle, null, false, component);
  }

  public static RoombaActivityNotitoggleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityNotitoggleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil returns a binding already stored on the view, or builds one for this layout
    // id.
    return (RoombaActivityNotitoggleBinding)bind(component, view, R.layout.roomba_activity_notitoggle);
  }
}
