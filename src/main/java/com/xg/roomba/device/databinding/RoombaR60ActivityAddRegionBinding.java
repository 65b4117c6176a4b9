/*
 * Holds final references to twelve views of the roomba_r60_activity_add_region layout: a
 * FrameLayout group, an R60CustomRegionView, three LinearLayouts, two image views and five text
 * views. Static factories inflate that layout or wrap a view already inflated from it. The
 * factories without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, and each of those ends in one ViewDataBinding call with the fixed layout
 * id. A subclass looks up the twelve views and fills the fields through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;
import com.xg.roomba.device.views.map.R60CustomRegionView;

/**
 * Typed view holder for R.layout.roomba_r60_activity_add_region: its views with ids, no variables.
 */
public abstract class RoombaR60ActivityAddRegionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomSheetDes;

  @NonNull
  public final FrameLayout groupView;

  @NonNull
  public final ImageView ivAddRegion;

  @NonNull
  public final ImageView ivDeleteRegion;

  @NonNull
  public final LinearLayout llCleanTimes;

  /**
   * Typed as R60CustomRegionView, so the subclass cast fails if the layout's targetView is another
   * view class.
   */
  @NonNull
  public final R60CustomRegionView targetView;

  @NonNull
  public final TextView tvCreateRegion;

  @NonNull
  public final TextView tvModeDeep;

  @NonNull
  public final TextView tvModeForbidden;

  @NonNull
  public final TextView tvModeNormal;

  @NonNull
  public final TextView tvRegionName;

  /**
   * The twelve view parameters are in field-name order; RoombaR60ActivityAddRegionBindingImpl maps
   * its slots onto them, for example slot 3, bottom_sheet, onto the first parameter.
   */
  protected RoombaR60ActivityAddRegionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheet, LinearLayout bottomSheetDes,
      FrameLayout groupView, ImageView ivAddRegion, ImageView ivDeleteRegion,
      LinearLayout llCleanTimes, R60CustomRegionView targetView, TextView tvCreateRegion,
      TextView tvModeDeep, TextView tvModeForbidden, TextView tvModeNormal, TextView tvRegionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetDes = bottomSheetDes;
    this.groupView = groupView;
    this.ivAddRegion = ivAddRegion;
    this.ivDeleteRegion = ivDeleteRegion;
    this.llCleanTimes = llCleanTimes;
    this.targetView = targetView;
    this.tvCreateRegion = tvCreateRegion;
    this.tvModeDeep = tvModeDeep;
    this.tvModeForbidden = tvModeForbidden;
    this.tvModeNormal = tvModeNormal;
    this.tvRegionName = tvRegionName;
  }

  @NonNull
  public static RoombaR60ActivityAddRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root contributes layout params only and does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaR60ActivityAddRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaR60ActivityAddRegionBinding>inflateInternal(inflater, R.layout.roomba_r60_activity_add_region, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaR60ActivityAddRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaR60ActivityAddRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view lacks parent layout params until the caller attaches
    // it.
    return ViewDataBinding.<RoombaR60ActivityAddRegionBinding>inflateInternal(inflater, R.layout.roomba_r60_activity_add_region, null, false, component);
  }

  public static RoombaR60ActivityAddRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaR60ActivityAddRegionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from roomba_r60_activity_add_region.
    return (RoombaR60ActivityAddRegionBinding)bind(component, view, R.layout.roomba_r60_activity_add_region);
  }
}
