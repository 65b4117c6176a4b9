/*
 * Holds typed references to the consumable-timing layout's two buttons, the ViewPager, the
 * indicator row and the indicator view, with static inflate and bind entry points. Overloads
 * without a component forward DataBindingUtil's default component to the deprecated overloads.
 * Those inflate or bind this layout id and cast to this type.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.xg.roomba.device.R;

/**
 * Typed view holder for R.layout.roomba_activity_consumable_timing: its views with ids, no variables.
 */
public abstract class RoombaActivityConsumableTimingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final Button btnReset;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout indicatorPoint;

  @NonNull
  public final ViewPager vpConsumable;

  /**
   * Parameters are alphabetical by field name; RoombaActivityConsumableTimingBindingImpl passes
   * slots 5, 4, 3, 2, 1, the reverse of its id order.
   */
  protected RoombaActivityConsumableTimingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBuyNow, Button btnReset, View indicator,
      LinearLayout indicatorPoint, ViewPager vpConsumable) {
    // This is the local field count; the subclass passes 0, so no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.btnReset = btnReset;
    this.indicator = indicator;
    this.indicatorPoint = indicatorPoint;
    this.vpConsumable = vpConsumable;
  }

  @NonNull
  public static RoombaActivityConsumableTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityConsumableTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityConsumableTimingBinding>inflateInternal(inflater, R.layout.roomba_activity_consumable_timing, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityConsumableTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null container and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityConsumableTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityConsumableTimingBinding>inflateInternal(inflater, R.layout.roomba_activity_consumable_timing, null, false, component);
  }

  public static RoombaActivityConsumableTimingBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityConsumableTimingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from roomba_activity_consumable_timing.
    return (RoombaActivityConsumableTimingBinding)bind(component, view, R.layout.roomba_activity_consumable_timing);
  }
}
