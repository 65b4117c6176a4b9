/*
 * Holds typed references to the four TextViews of the firmware update layout and offers two ways
 * to create the holder. The inflate overloads build the view tree and the binding together, while
 * bind wraps a tree that already exists. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated sibling, so only those
 * siblings name the layout id. The final fields are set once in the protected constructor, which
 * only a subclass can call.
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
 * Typed view holder for R.layout.roomba_activity_firmware_update: its views with ids, no variables.
 */
public abstract class RoombaActivityFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvUpdateNewVersionName;

  @NonNull
  public final TextView tvUpdateOldVersionName;

  @NonNull
  public final TextView tvUpdateRemarkContent;

  @NonNull
  public final TextView tvUpdateRightNow;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast, in the order of the parameters.
   */
  protected RoombaActivityFirmwareUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvUpdateNewVersionName, TextView tvUpdateOldVersionName,
      TextView tvUpdateRemarkContent, TextView tvUpdateRightNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUpdateNewVersionName = tvUpdateNewVersionName;
    this.tvUpdateOldVersionName = tvUpdateOldVersionName;
    this.tvUpdateRemarkContent = tvUpdateRemarkContent;
    this.tvUpdateRightNow = tvUpdateRightNow;
  }

  @NonNull
  public static RoombaActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is still used to work out the layout parameters of the
    // inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.roomba_activity_firmware_update, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<RoombaActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.roomba_activity_firmware_update, null, false, component);
  }

  public static RoombaActivityFirmwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityFirmwareUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil returns the binding already stored on the view if there is one; otherwise it
    // builds a new one for this layout id.
    return (RoombaActivityFirmwareUpdateBinding)bind(component, view, R.layout.roomba_activity_firmware_update);
  }
}
