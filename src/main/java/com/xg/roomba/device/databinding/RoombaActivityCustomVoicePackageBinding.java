/*
 * Holds the single RecyclerView of roomba_activity_custom_voice_package and provides the usual
 * inflate and bind entry points for that layout. Overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which use this layout id and
 * cast the result.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xg.roomba.device.R;

/**
 * Typed view holder for R.layout.roomba_activity_custom_voice_package: its views with ids, no variables.
 */
public abstract class RoombaActivityCustomVoicePackageBinding extends ViewDataBinding {
  /**
   * This is the only view exposed; RoombaActivityCustomVoicePackageBindingImpl supplies it from
   * array slot 1.
   */
  @NonNull
  public final RecyclerView rvCustomVoiceList;

  protected RoombaActivityCustomVoicePackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCustomVoiceList) {
    // The subclass passes 0 for _localFieldCount, so nothing observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCustomVoiceList = rvCustomVoiceList;
  }

  @NonNull
  public static RoombaActivityCustomVoicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a non-null root only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityCustomVoicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityCustomVoicePackageBinding>inflateInternal(inflater, R.layout.roomba_activity_custom_voice_package, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityCustomVoicePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // The container is null, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityCustomVoicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<RoombaActivityCustomVoicePackageBinding>inflateInternal(inflater, R.layout.roomba_activity_custom_voice_package, null, false, component);
  }

  public static RoombaActivityCustomVoicePackageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityCustomVoicePackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is roomba_activity_custom_voice_package.
    return (RoombaActivityCustomVoicePackageBinding)bind(component, view, R.layout.roomba_activity_custom_voice_package);
  }
}
