/*
 * Holds typed references to the views with ids in roomba_activity_clean_history_detail and offers
 * the static ways to obtain one. The short inflate and bind overloads pass DataBindingUtil's
 * default component to the deprecated ones. Those do the work with this layout id through
 * inflateInternal or bind and cast the result. The protected constructor only stores views that a
 * subclass has already found and cast.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Typed view holder for R.layout.roomba_activity_clean_history_detail: its views with ids, no variables.
 */
public abstract class RoombaActivityCleanHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clScreenshotInfo;

  @NonNull
  public final FrameLayout groupView;

  @NonNull
  public final LinearLayout llCommonInfo;

  @NonNull
  public final LinearLayout llScreenshotView;

  @NonNull
  public final CustomView targetView;

  @NonNull
  public final TextView tvCleanHistoryArea;

  @NonNull
  public final TextView tvCleanHistoryTime;

  /**
   * Parameters run in alphabetical order of field name, and a subclass must match that order;
   * RoombaActivityCleanHistoryDetailBindingImpl passes its slot 0, the layout root, as
   * llScreenshotView.
   */
  protected RoombaActivityCleanHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clScreenshotInfo, FrameLayout groupView,
      LinearLayout llCommonInfo, LinearLayout llScreenshotView, CustomView targetView,
      TextView tvCleanHistoryArea, TextView tvCleanHistoryTime) {
    // _localFieldCount is how many observable fields the binding watches; that subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clScreenshotInfo = clScreenshotInfo;
    this.groupView = groupView;
    this.llCommonInfo = llCommonInfo;
    this.llScreenshotView = llScreenshotView;
    this.targetView = targetView;
    this.tvCleanHistoryArea = tvCleanHistoryArea;
    this.tvCleanHistoryTime = tvCleanHistoryTime;
  }

  @NonNull
  public static RoombaActivityCleanHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // new view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityCleanHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityCleanHistoryDetailBinding>inflateInternal(inflater, R.layout.roomba_activity_clean_history_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityCleanHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no container, so the inflated root gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityCleanHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<RoombaActivityCleanHistoryDetailBinding>inflateInternal(inflater, R.layout.roomba_activity_clean_history_detail, null, false, component);
  }

  public static RoombaActivityCleanHistoryDetailBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityCleanHistoryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RoombaActivityCleanHistoryDetailBinding)bind(component, view, R.layout.roomba_activity_clean_history_detail);
  }
}
