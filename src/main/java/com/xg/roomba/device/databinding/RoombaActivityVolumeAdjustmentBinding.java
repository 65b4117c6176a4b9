/*
 * Gives typed access to the volume adjustment screen: a check box, a vertical seek bar from this
 * module, a switch and a text view. The inflate overloads all inflate
 * roomba_activity_volume_adjustment through inflateInternal, and the bind overloads wrap a view
 * that is already inflated. The fields are final, so a binding always refers to the views it was
 * built with and cannot be pointed at others.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;
import com.xg.roomba.device.views.PureVerticalSeekBar;

/**
 * Typed view holder for R.layout.roomba_activity_volume_adjustment: its views with ids, no variables.
 */
public abstract class RoombaActivityVolumeAdjustmentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkAudition;

  @NonNull
  public final PureVerticalSeekBar seekVolume;

  @NonNull
  public final Switch switchSilentMode;

  @NonNull
  public final TextView textExplain;

  /**
   * A subclass supplies the four views in this exact parameter order, and they are stored without
   * checks. _localFieldCount is passed on to size the base class's field observers.
   */
  protected RoombaActivityVolumeAdjustmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkAudition, PureVerticalSeekBar seekVolume,
      Switch switchSilentMode, TextView textExplain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAudition = checkAudition;
    this.seekVolume = seekVolume;
    this.switchSilentMode = switchSilentMode;
    this.textExplain = textExplain;
  }

  /**
   * Inflates into root, attaching only if attachToRoot is true, with the default component.
   */
  @NonNull
  public static RoombaActivityVolumeAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component as an Object and passes it straight to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static RoombaActivityVolumeAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityVolumeAdjustmentBinding>inflateInternal(inflater, R.layout.roomba_activity_volume_adjustment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and does not attach, so the root view gets no parent-derived layout
   * params.
   */
  @NonNull
  public static RoombaActivityVolumeAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above but with a caller-given component; the parent is null and attachToRoot is false.
   */
  @Deprecated
  @NonNull
  public static RoombaActivityVolumeAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityVolumeAdjustmentBinding>inflateInternal(inflater, R.layout.roomba_activity_volume_adjustment, null, false, component);
  }

  /**
   * Delegates with the default component to the lookup below.
   */
  public static RoombaActivityVolumeAdjustmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityVolumeAdjustmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result for this layout id, so the view must come from
    // roomba_activity_volume_adjustment.
    return (RoombaActivityVolumeAdjustmentBinding)bind(component, view, R.layout.roomba_activity_volume_adjustment);
  }
}
