/*
 * Holds typed references to the views of the roomba_activity_r60_region_clear layout, so callers
 * reach them without looking them up by id. Every static inflate and bind method hands this layout
 * id to the ViewDataBinding machinery, which creates the implementation class for the layout and
 * returns it typed as this class. That implementation then passes the views it found to the
 * protected constructor, which stores each one in a final field. The shorter forms supply
 * DataBindingUtil's default component, while the deprecated forms take a component explicitly.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;
import com.xg.roomba.device.views.map.R60CustomView;

public abstract class RoombaActivityR60RegionClearBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final FrameLayout groupView;

  @NonNull
  public final R60CustomView targetView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvRegionCleanLegend;

  @NonNull
  public final TextView tvStartClean;

  @NonNull
  public final TextView tvTextDeep;

  @NonNull
  public final TextView tvTextForbidden;

  @NonNull
  public final TextView tvTextNormal;

  @NonNull
  public final View viewRegionClean;

  /**
   * Called only by the subclass once the views have been found. _localFieldCount is the number of
   * observable fields the binding tracks, and it goes straight to ViewDataBinding.
   */
  protected RoombaActivityR60RegionClearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheet, FrameLayout groupView,
      R60CustomView targetView, TextView tvExit, TextView tvRegionCleanLegend,
      TextView tvStartClean, TextView tvTextDeep, TextView tvTextForbidden, TextView tvTextNormal,
      View viewRegionClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.groupView = groupView;
    this.targetView = targetView;
    this.tvExit = tvExit;
    this.tvRegionCleanLegend = tvRegionCleanLegend;
    this.tvStartClean = tvStartClean;
    this.tvTextDeep = tvTextDeep;
    this.tvTextForbidden = tvTextForbidden;
    this.tvTextNormal = tvTextNormal;
    this.viewRegionClean = viewRegionClean;
  }

  @NonNull
  public static RoombaActivityR60RegionClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this form fits when no custom DataBindingComponent is
    // installed. When attachToRoot is true the inflated tree is added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoombaActivityR60RegionClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityR60RegionClearBinding>inflateInternal(inflater, R.layout.roomba_activity_r60_region_clear, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityR60RegionClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoombaActivityR60RegionClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and has no parent
    // layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<RoombaActivityR60RegionClearBinding>inflateInternal(inflater, R.layout.roomba_activity_r60_region_clear, null, false, component);
  }

  public static RoombaActivityR60RegionClearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityR60RegionClearBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout. The cast is needed because the inherited bind
    // returns the general ViewDataBinding type.
    return (RoombaActivityR60RegionClearBinding)bind(component, view, R.layout.roomba_activity_r60_region_clear);
  }
}
