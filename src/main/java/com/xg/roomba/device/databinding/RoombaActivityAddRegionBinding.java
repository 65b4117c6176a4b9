/*
 * Exposes typed, final references to the nine named views of the roomba_activity_add_region
 * layout: a ConstraintLayout, a FrameLayout, an ImageView, a LinearLayout, a CustomRegionView and
 * four TextViews. The inflate overloads create a fresh tree from that layout, and bind wraps one
 * that is already inflated. Either way ViewDataBinding produces the concrete subclass, which
 * assigns every field once through the protected constructor. Overloads without a component
 * argument pass DataBindingUtil's default component.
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
import com.xg.roomba.device.views.map.CustomRegionView;

public abstract class RoombaActivityAddRegionBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout held apart from the root view; the subclass takes it from its own slot, 4,
   * not from slot 0.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final FrameLayout groupView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llCleanTimes;

  /**
   * Typed as CustomRegionView, so callers can use its own methods directly.
   */
  @NonNull
  public final CustomRegionView targetView;

  @NonNull
  public final TextView tvAddRegion;

  @NonNull
  public final TextView tvCleanTimes;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvStartClean;

  /**
   * Arguments come in field order from the subclass's casts; any change to this list must match
   * that call.
   */
  protected RoombaActivityAddRegionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheet, FrameLayout groupView,
      ImageView ivLocation, LinearLayout llCleanTimes, CustomRegionView targetView,
      TextView tvAddRegion, TextView tvCleanTimes, TextView tvExit, TextView tvStartClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.groupView = groupView;
    this.ivLocation = ivLocation;
    this.llCleanTimes = llCleanTimes;
    this.targetView = targetView;
    this.tvAddRegion = tvAddRegion;
    this.tvCleanTimes = tvCleanTimes;
    this.tvExit = tvExit;
    this.tvStartClean = tvStartClean;
  }

  @NonNull
  public static RoombaActivityAddRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityAddRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the layout id fixes which
    // resource is inflated.
    return ViewDataBinding.<RoombaActivityAddRegionBinding>inflateInternal(inflater, R.layout.roomba_activity_add_region, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityAddRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component forwarding, for a tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityAddRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false produce a detached tree.
    return ViewDataBinding.<RoombaActivityAddRegionBinding>inflateInternal(inflater, R.layout.roomba_activity_add_region, null, false, component);
  }

  public static RoombaActivityAddRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityAddRegionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout id so the matching binding is built, then narrows the general result with
    // a cast.
    return (RoombaActivityAddRegionBinding)bind(component, view, R.layout.roomba_activity_add_region);
  }
}
