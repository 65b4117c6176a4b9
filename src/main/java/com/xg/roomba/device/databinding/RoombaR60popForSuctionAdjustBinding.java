/*
 * Holds final references to five views of the roomba_r60pop_for_suction_adjust layout: a CardView,
 * three text views and a container view. It also gives static factories that inflate the layout or
 * wrap a view already inflated from it. Each overload without a component argument takes
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that accepts one.
 * Every path therefore ends in a single ViewDataBinding call carrying the layout id. Compared with
 * the F10 popup binding, this one adds cvContentBgForOperationPop alongside the same three text
 * views and container.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

/**
 * Typed view holder for R.layout.roomba_r60pop_for_suction_adjust: its views with ids, no variables.
 */
public abstract class RoombaR60popForSuctionAdjustBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; its non-null promise depends on the subclass passing a
   * CardView.
   */
  @NonNull
  public final CardView cvContentBgForOperationPop;

  @NonNull
  public final TextView tvPopSilentMode;

  @NonNull
  public final TextView tvPopStandardMode;

  @NonNull
  public final TextView tvPopStrongMode;

  @NonNull
  public final View vContainerBgForOperationPop;

  /**
   * The subclass is expected to pass 0 for _localFieldCount when no observable fields are bound,
   * and the view parameters follow field-name order.
   */
  protected RoombaR60popForSuctionAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvContentBgForOperationPop, TextView tvPopSilentMode,
      TextView tvPopStandardMode, TextView tvPopStrongMode, View vContainerBgForOperationPop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvContentBgForOperationPop = cvContentBgForOperationPop;
    this.tvPopSilentMode = tvPopSilentMode;
    this.tvPopStandardMode = tvPopStandardMode;
    this.tvPopStrongMode = tvPopStrongMode;
    this.vContainerBgForOperationPop = vContainerBgForOperationPop;
  }

  @NonNull
  public static RoombaR60popForSuctionAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false: the view takes root's layout params but is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaR60popForSuctionAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaR60popForSuctionAdjustBinding>inflateInternal(inflater, R.layout.roomba_r60pop_for_suction_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaR60popForSuctionAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaR60popForSuctionAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root, so no parent-derived layout params exist until the caller adds the view.
    return ViewDataBinding.<RoombaR60popForSuctionAdjustBinding>inflateInternal(inflater, R.layout.roomba_r60pop_for_suction_adjust, null, false, component);
  }

  public static RoombaR60popForSuctionAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaR60popForSuctionAdjustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that the library maps to roomba_r60pop_for_suction_adjust.
    return (RoombaR60popForSuctionAdjustBinding)bind(component, view, R.layout.roomba_r60pop_for_suction_adjust);
  }
}
