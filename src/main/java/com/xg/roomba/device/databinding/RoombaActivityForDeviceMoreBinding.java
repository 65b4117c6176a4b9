/*
 * Holds typed references to the twelve TextViews of the device "more" layout and offers inflate
 * and bind factories for it. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and forward, so only the deprecated ones name
 * R.layout.roomba_activity_for_device_more. The final fields are assigned once, in the protected
 * constructor, from views the subclass has already cast.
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
 * Typed view holder for R.layout.roomba_activity_for_device_more: its views with ids, no variables.
 */
public abstract class RoombaActivityForDeviceMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBookCleanForMore;

  @NonNull
  public final TextView tvCleanHistoryForMore;

  @NonNull
  public final TextView tvConsumableTimeForMore;

  @NonNull
  public final TextView tvDeleteDeviceBtnForMore;

  @NonNull
  public final TextView tvEntitleForMore;

  @NonNull
  public final TextView tvFirmwareVersionForMore;

  @NonNull
  public final TextView tvFirmwareVersionNewVersion;

  /**
   * This is a separate view from tvHardVersionForMore, and the subclass wires each to its own id.
   */
  @NonNull
  public final TextView tvHardVersionFor;

  @NonNull
  public final TextView tvHardVersionForMore;

  @NonNull
  public final TextView tvRemoteControlForMore;

  @NonNull
  public final TextView tvRobotSettingForMore;

  @NonNull
  public final TextView tvShareManagerForMore;

  /**
   * The twelve TextView parameters are ordered by name, not by layout position. The subclass has
   * to pass, for each one, the slot mapped to the matching id.
   */
  protected RoombaActivityForDeviceMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBookCleanForMore, TextView tvCleanHistoryForMore,
      TextView tvConsumableTimeForMore, TextView tvDeleteDeviceBtnForMore,
      TextView tvEntitleForMore, TextView tvFirmwareVersionForMore,
      TextView tvFirmwareVersionNewVersion, TextView tvHardVersionFor,
      TextView tvHardVersionForMore, TextView tvRemoteControlForMore,
      TextView tvRobotSettingForMore, TextView tvShareManagerForMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBookCleanForMore = tvBookCleanForMore;
    this.tvCleanHistoryForMore = tvCleanHistoryForMore;
    this.tvConsumableTimeForMore = tvConsumableTimeForMore;
    this.tvDeleteDeviceBtnForMore = tvDeleteDeviceBtnForMore;
    this.tvEntitleForMore = tvEntitleForMore;
    this.tvFirmwareVersionForMore = tvFirmwareVersionForMore;
    this.tvFirmwareVersionNewVersion = tvFirmwareVersionNewVersion;
    this.tvHardVersionFor = tvHardVersionFor;
    this.tvHardVersionForMore = tvHardVersionForMore;
    this.tvRemoteControlForMore = tvRemoteControlForMore;
    this.tvRobotSettingForMore = tvRobotSettingForMore;
    this.tvShareManagerForMore = tvShareManagerForMore;
  }

  @NonNull
  public static RoombaActivityForDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only helps resolve the layout parameters of the inflated
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityForDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityForDeviceMoreBinding>inflateInternal(inflater, R.layout.roomba_activity_for_device_more, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityForDeviceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityForDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root element's layout parameters are left
    // unresolved.
    return ViewDataBinding.<RoombaActivityForDeviceMoreBinding>inflateInternal(inflater, R.layout.roomba_activity_for_device_more, null, false, component);
  }

  public static RoombaActivityForDeviceMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityForDeviceMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil reuses a binding already stored on the view, or else creates one for this
    // layout id.
    return (RoombaActivityForDeviceMoreBinding)bind(component, view, R.layout.roomba_activity_for_device_more);
  }
}
