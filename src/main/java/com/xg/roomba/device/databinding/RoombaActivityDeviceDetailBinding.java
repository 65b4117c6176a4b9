/*
 * Holds typed references to the twenty views with ids in roomba_activity_device_detail: the map
 * container and CustomView, the bottom sheet, the status texts and the row of tab texts. The
 * inflate and bind overloads without a component hand DataBindingUtil's default component to the
 * deprecated overloads. Those inflate or bind this layout id through the base class and cast to
 * this type. The protected constructor only stores the views; finding and casting them is left to
 * a subclass, which must pass them in the parameter order shown.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;
import com.xg.roomba.device.views.map.CustomView;

/**
 * Typed view holder for R.layout.roomba_activity_device_detail: its views with ids, no variables.
 */
public abstract class RoombaActivityDeviceDetailBinding extends ViewDataBinding {
  /**
   * The fields are public final, set once in the constructor and never reassigned.
   */
  @NonNull
  public final ConstraintLayout clScreenshotInfo;

  @NonNull
  public final FrameLayout groupView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final LinearLayout llScreenshotView;

  /**
   * Declared as CustomView, so its own methods need no cast.
   */
  @NonNull
  public final CustomView targetView;

  @NonNull
  public final TextView tvBatteryLeft;

  @NonNull
  public final TextView tvCleanArea;

  @NonNull
  public final TextView tvCleanAreaText2;

  @NonNull
  public final TextView tvCleanTime;

  @NonNull
  public final TextView tvCleanTimeText2;

  @NonNull
  public final TextView tvFaultInfo;

  @NonNull
  public final TextView tvTabBackCharge;

  @NonNull
  public final TextView tvTabForbiddenSetting;

  @NonNull
  public final TextView tvTabGlobalClean;

  @NonNull
  public final TextView tvTabPointClean;

  @NonNull
  public final TextView tvTabRegionClean;

  @NonNull
  public final TextView tvTabRemoteControl;

  @NonNull
  public final TextView tvTabSuction;

  @NonNull
  public final TextView tvTabWallSetting;

  /**
   * Parameters run alphabetically by field name; every field is marked non-null, so a subclass
   * must supply each of the twenty views.
   */
  protected RoombaActivityDeviceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clScreenshotInfo, FrameLayout groupView,
      ImageView ivLocation, LinearLayout llBottomSheet, LinearLayout llScreenshotView,
      CustomView targetView, TextView tvBatteryLeft, TextView tvCleanArea,
      TextView tvCleanAreaText2, TextView tvCleanTime, TextView tvCleanTimeText2,
      TextView tvFaultInfo, TextView tvTabBackCharge, TextView tvTabForbiddenSetting,
      TextView tvTabGlobalClean, TextView tvTabPointClean, TextView tvTabRegionClean,
      TextView tvTabRemoteControl, TextView tvTabSuction, TextView tvTabWallSetting) {
    // _localFieldCount is how many observable fields the binding will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.clScreenshotInfo = clScreenshotInfo;
    this.groupView = groupView;
    this.ivLocation = ivLocation;
    this.llBottomSheet = llBottomSheet;
    this.llScreenshotView = llScreenshotView;
    this.targetView = targetView;
    this.tvBatteryLeft = tvBatteryLeft;
    this.tvCleanArea = tvCleanArea;
    this.tvCleanAreaText2 = tvCleanAreaText2;
    this.tvCleanTime = tvCleanTime;
    this.tvCleanTimeText2 = tvCleanTimeText2;
    this.tvFaultInfo = tvFaultInfo;
    this.tvTabBackCharge = tvTabBackCharge;
    this.tvTabForbiddenSetting = tvTabForbiddenSetting;
    this.tvTabGlobalClean = tvTabGlobalClean;
    this.tvTabPointClean = tvTabPointClean;
    this.tvTabRegionClean = tvTabRegionClean;
    this.tvTabRemoteControl = tvTabRemoteControl;
    this.tvTabSuction = tvTabSuction;
    this.tvTabWallSetting = tvTabWallSetting;
  }

  @NonNull
  public static RoombaActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // view is returned unattached; with true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id; the base class builds the binding for it with the given component.
    return ViewDataBinding.<RoombaActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.roomba_activity_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no container, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<RoombaActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.roomba_activity_device_detail, null, false, component);
  }

  public static RoombaActivityDeviceDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, so nothing is inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityDeviceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is roomba_activity_device_detail.
    return (RoombaActivityDeviceDetailBinding)bind(component, view, R.layout.roomba_activity_device_detail);
  }
}
