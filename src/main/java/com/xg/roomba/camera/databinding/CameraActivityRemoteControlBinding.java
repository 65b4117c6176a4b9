/*
 * Gives typed, non-null fields for the sixteen views with ids in the camera remote control layout,
 * filled once by the constructor from the Impl subclass. The static inflate methods inflate that
 * layout through ViewDataBinding.inflateInternal and return the binding. Some attach it under a
 * parent and some do not, and they use either the default component or a given one. bind wraps a
 * view that is already inflated. It goes through the data binding mapper, so the root must carry
 * this layout's tag.
 */
package com.xg.roomba.camera.databinding;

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

import com.xg.roomba.camera.R;

public abstract class CameraActivityRemoteControlBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSurface;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageShot;

  @NonNull
  public final ImageView imageStopVideo;

  @NonNull
  public final ImageView imageTiming;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLoadingDate;

  @NonNull
  public final TextView textLoadingTime;

  @NonNull
  public final TextView textNetWorkState;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTiming;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views come already
   * found by the subclass and are stored as given.
   */
  protected CameraActivityRemoteControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSurface,
      ImageView imageCancel,
      ImageView imageLeft,
      ImageView imageRight,
      ImageView imageShot,
      ImageView imageStopVideo,
      ImageView imageTiming,
      ImageView imageUp,
      ImageView imageVideo,
      LinearLayout layoutLoading,
      TextView textDate,
      TextView textLoadingDate,
      TextView textLoadingTime,
      TextView textNetWorkState,
      TextView textTime,
      TextView textTiming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSurface = flSurface;
    this.imageCancel = imageCancel;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageShot = imageShot;
    this.imageStopVideo = imageStopVideo;
    this.imageTiming = imageTiming;
    this.imageUp = imageUp;
    this.imageVideo = imageVideo;
    this.layoutLoading = layoutLoading;
    this.textDate = textDate;
    this.textLoadingDate = textLoadingDate;
    this.textLoadingTime = textLoadingTime;
    this.textNetWorkState = textNetWorkState;
    this.textTime = textTime;
    this.textTiming = textTiming;
  }

  @NonNull
  public static CameraActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.camera_activity_remote_control and builds its binding in one step.
    return ViewDataBinding.<CameraActivityRemoteControlBinding>inflateInternal(inflater, R.layout.camera_activity_remote_control, root, attachToRoot, component);
  }

  @NonNull
  public static CameraActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from the layout file are not applied.
    return ViewDataBinding.<CameraActivityRemoteControlBinding>inflateInternal(inflater, R.layout.camera_activity_remote_control, null, false, component);
  }

  public static CameraActivityRemoteControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraActivityRemoteControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's tag naming this layout; the camera module's mapper throws on
    // any other tag.
    return (CameraActivityRemoteControlBinding)bind(component, view, R.layout.camera_activity_remote_control);
  }
}
