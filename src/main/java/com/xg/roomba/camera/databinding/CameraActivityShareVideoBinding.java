/*
 * Holds direct references to the eight views of the share-video screen and turns layout
 * R.layout.camera_activity_share_video into such a binding. Those views are a TextureView surface,
 * three text lines and four image buttons. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * CameraActivityShareVideoBindingImpl finds the views and passes them into the protected
 * constructor.
 */
package com.xg.roomba.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.camera.R;

public abstract class CameraActivityShareVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFriend;

  @NonNull
  public final ImageView imageSavetoloce;

  @NonNull
  public final ImageView imageWechat;

  @NonNull
  public final ImageView imageWeibo;

  @NonNull
  public final TextureView surface;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTiming;

  /**
   * Arguments come in alphabetical field order, not in layout order, so callers must match this
   * parameter list exactly. For example, surface is fifth here.
   */
  protected CameraActivityShareVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFriend,
      ImageView imageSavetoloce,
      ImageView imageWechat,
      ImageView imageWeibo,
      TextureView surface,
      TextView textDate,
      TextView textTime,
      TextView textTiming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFriend = imageFriend;
    this.imageSavetoloce = imageSavetoloce;
    this.imageWechat = imageWechat;
    this.imageWeibo = imageWeibo;
    this.surface = surface;
    this.textDate = textDate;
    this.textTime = textTime;
    this.textTiming = textTiming;
  }

  @NonNull
  public static CameraActivityShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; per LayoutInflater rules, root only lends
    // layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraActivityShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraActivityShareVideoBinding>inflateInternal(inflater, R.layout.camera_activity_share_video, root, attachToRoot, component);
  }

  @NonNull
  public static CameraActivityShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraActivityShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraActivityShareVideoBinding>inflateInternal(inflater, R.layout.camera_activity_share_video, null, false, component);
  }

  public static CameraActivityShareVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraActivityShareVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a camera_activity_share_video layout, because
    // ViewDataBinding.bind chooses the binding class from that layout id.
    return (CameraActivityShareVideoBinding)bind(component, view, R.layout.camera_activity_share_video);
  }
}
