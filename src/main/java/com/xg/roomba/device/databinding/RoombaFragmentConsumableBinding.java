/*
 * Provides typed handles for the consumable fragment's layout: a progress bar and two text views.
 * Each inflate overload reaches inflateInternal with roomba_fragment_consumable. The bind
 * overloads cast the binding the library finds or builds for an existing view. The handles are
 * final and public, and are set only in the protected constructor.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

/**
 * Typed view holder for R.layout.roomba_fragment_consumable: its views with ids, no variables.
 */
public abstract class RoombaFragmentConsumableBinding extends ViewDataBinding {
  /**
   * A standard ProgressBar. How it draws depends on the layout's styling, which this class does
   * not set.
   */
  @NonNull
  public final ProgressBar arcTiming;

  @NonNull
  public final TextView textConsumableTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores the three views in parameter order: progress bar, time text, title text.
   */
  protected RoombaFragmentConsumableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar arcTiming, TextView textConsumableTime,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcTiming = arcTiming;
    this.textConsumableTime = textConsumableTime;
    this.textTitle = textTitle;
  }

  /**
   * The default-component form; the root is attached only when attachToRoot is true.
   */
  @NonNull
  public static RoombaFragmentConsumableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component passed through as an Object.
   */
  @Deprecated
  @NonNull
  public static RoombaFragmentConsumableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaFragmentConsumableBinding>inflateInternal(inflater, R.layout.roomba_fragment_consumable, root, attachToRoot, component);
  }

  /**
   * Detached inflate: no parent is given and nothing is attached.
   */
  @NonNull
  public static RoombaFragmentConsumableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same detached inflate with a caller-chosen component.
   */
  @Deprecated
  @NonNull
  public static RoombaFragmentConsumableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoombaFragmentConsumableBinding>inflateInternal(inflater, R.layout.roomba_fragment_consumable, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static RoombaFragmentConsumableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaFragmentConsumableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // roomba_fragment_consumable.
    return (RoombaFragmentConsumableBinding)bind(component, view, R.layout.roomba_fragment_consumable);
  }
}
