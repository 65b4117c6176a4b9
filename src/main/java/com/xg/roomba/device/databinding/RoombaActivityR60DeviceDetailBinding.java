/*
 * Holds typed references to the R60 device-detail screen's views: a screenshot area, a frame
 * containing a R60CustomView and a location icon, text views for fault, area, time and battery,
 * and a bottom sheet with nine tab TextViews. Its static methods inflate
 * roomba_activity_r60_device_detail or attach to a root view that was already inflated. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding.inflateInternal or bind, and
 * the library builds the instance. The constructor only assigns what it is given, so the subclass
 * decides which view each field holds.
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
import com.xg.roomba.device.views.map.R60CustomView;

/**
 * Typed view holder for R.layout.roomba_activity_r60_device_detail: its views with ids, no variables.
 */
public abstract class RoombaActivityR60DeviceDetailBinding extends ViewDataBinding {
  /**
   * Fields are listed alphabetically, and the constructor takes them in that same order.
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
   * The only field typed as a project class, from the views.map package; a subclass must pass a
   * view of that exact type here.
   */
  @NonNull
  public final R60CustomView targetView;

  @NonNull
  public final TextView tvBatteryLeft;

  /**
   * tvCleanArea and tvCleanAreaText2 are separate views with different ids, and the same goes for
   * the two clean-time views; they are not aliases of each other.
   */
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
  public final TextView tvSlideText;

  /**
   * Nine tab fields in total, from tvTabBackCharge to tvTabSuction, all TextViews and stored in
   * alphabetical order rather than in the order of the layout.
   */
  @NonNull
  public final TextView tvTabBackCharge;

  @NonNull
  public final TextView tvTabGlobalClean;

  @NonNull
  public final TextView tvTabPartialClean;

  @NonNull
  public final TextView tvTabPointClean;

  @NonNull
  public final TextView tvTabRegionClean;

  @NonNull
  public final TextView tvTabRegionSetting;

  @NonNull
  public final TextView tvTabRemoteControl;

  @NonNull
  public final TextView tvTabSuction;

  /**
   * Takes 21 views positionally; swapping two arguments of the same type, such as two TextViews,
   * compiles and silently stores each view in the other's field.
   */
  protected RoombaActivityR60DeviceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clScreenshotInfo, FrameLayout groupView,
      ImageView ivLocation, LinearLayout llBottomSheet, LinearLayout llScreenshotView,
      R60CustomView targetView, TextView tvBatteryLeft, TextView tvCleanArea,
      TextView tvCleanAreaText2, TextView tvCleanTime, TextView tvCleanTimeText2,
      TextView tvFaultInfo, TextView tvSlideText, TextView tvTabBackCharge,
      TextView tvTabGlobalClean, TextView tvTabPartialClean, TextView tvTabPointClean,
      TextView tvTabRegionClean, TextView tvTabRegionSetting, TextView tvTabRemoteControl,
      TextView tvTabSuction) {
    // The local field count tells the base class how many observable fields to track;
    // RoombaActivityR60DeviceDetailBindingImpl passes 0.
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
    this.tvSlideText = tvSlideText;
    this.tvTabBackCharge = tvTabBackCharge;
    this.tvTabGlobalClean = tvTabGlobalClean;
    this.tvTabPartialClean = tvTabPartialClean;
    this.tvTabPointClean = tvTabPointClean;
    this.tvTabRegionClean = tvTabRegionClean;
    this.tvTabRegionSetting = tvTabRegionSetting;
    this.tvTabRemoteControl = tvTabRemoteControl;
    this.tvTabSuction = tvTabSuction;
  }

  @NonNull
  public static RoombaActivityR60DeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityR60DeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding the library builds, and the result is typed to this class.
    return ViewDataBinding.<RoombaActivityR60DeviceDetailBinding>inflateInternal(inflater, R.layout.roomba_activity_r60_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityR60DeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as parent, so the inflated layout is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityR60DeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityR60DeviceDetailBinding>inflateInternal(inflater, R.layout.roomba_activity_r60_device_detail, null, false, component);
  }

  public static RoombaActivityR60DeviceDetailBinding bind(@NonNull View view) {
    // The view must be the root of roomba_activity_r60_device_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityR60DeviceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id.
    return (RoombaActivityR60DeviceDetailBinding)bind(component, view, R.layout.roomba_activity_r60_device_detail);
  }
}
