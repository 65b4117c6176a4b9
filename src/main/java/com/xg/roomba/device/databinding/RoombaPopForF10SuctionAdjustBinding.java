/*
 * Holds final references to four views of the roomba_pop_for_f10_suction_adjust layout, three text
 * views and one container view, and gives static factories that build an instance by inflating
 * that layout or by wrapping a view already inflated from it. Each overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload
 * that takes one. All paths therefore end in one ViewDataBinding call with the fixed layout id.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

/**
 * Typed view holder for R.layout.roomba_pop_for_f10_suction_adjust: its views with ids, no variables.
 */
public abstract class RoombaPopForF10SuctionAdjustBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPopSilentMode;

  @NonNull
  public final TextView tvPopStandardMode;

  @NonNull
  public final TextView tvPopStrongMode;

  @NonNull
  public final View vContainerBgForOperationPop;

  /**
   * _localFieldCount is how many observable fields ViewDataBinding tracks;
   * RoombaPopForF10SuctionAdjustBindingImpl passes 0.
   */
  protected RoombaPopForF10SuctionAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPopSilentMode, TextView tvPopStandardMode,
      TextView tvPopStrongMode, View vContainerBgForOperationPop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPopSilentMode = tvPopSilentMode;
    this.tvPopStandardMode = tvPopStandardMode;
    this.tvPopStrongMode = tvPopStrongMode;
    this.vContainerBgForOperationPop = vContainerBgForOperationPop;
  }

  @NonNull
  public static RoombaPopForF10SuctionAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaPopForF10SuctionAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaPopForF10SuctionAdjustBinding>inflateInternal(inflater, R.layout.roomba_pop_for_f10_suction_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaPopForF10SuctionAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaPopForF10SuctionAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no parent layout params until the caller places it.
    return ViewDataBinding.<RoombaPopForF10SuctionAdjustBinding>inflateInternal(inflater, R.layout.roomba_pop_for_f10_suction_adjust, null, false, component);
  }

  public static RoombaPopForF10SuctionAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaPopForF10SuctionAdjustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view that the library maps to this layout id.
    return (RoombaPopForF10SuctionAdjustBinding)bind(component, view, R.layout.roomba_pop_for_f10_suction_adjust);
  }
}
