/*
 * Holds direct references to the seven views of the share-picture screen and turns layout
 * R.layout.camera_activity_share_picture into such a binding. Those views are one picture, two
 * text lines and four image buttons. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The concrete
 * CameraActivitySharePictureBindingImpl looks the views up and passes them into the protected
 * constructor.
 */
package com.xg.roomba.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.camera.R;

public abstract class CameraActivitySharePictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFriend;

  @NonNull
  public final ImageView imagePicture;

  @NonNull
  public final ImageView imageSavetoloce;

  @NonNull
  public final ImageView imageWechat;

  @NonNull
  public final ImageView imageWeibo;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTime;

  /**
   * The views arrive already looked up and cast, and the fields are final, so a binding keeps
   * pointing at the views of the one layout instance it was made from.
   */
  protected CameraActivitySharePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFriend,
      ImageView imagePicture,
      ImageView imageSavetoloce,
      ImageView imageWechat,
      ImageView imageWeibo,
      TextView textDate,
      TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFriend = imageFriend;
    this.imagePicture = imagePicture;
    this.imageSavetoloce = imageSavetoloce;
    this.imageWechat = imageWechat;
    this.imageWeibo = imageWeibo;
    this.textDate = textDate;
    this.textTime = textTime;
  }

  @NonNull
  public static CameraActivitySharePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; per LayoutInflater rules, root only lends
    // layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraActivitySharePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraActivitySharePictureBinding>inflateInternal(inflater, R.layout.camera_activity_share_picture, root, attachToRoot, component);
  }

  @NonNull
  public static CameraActivitySharePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraActivitySharePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraActivitySharePictureBinding>inflateInternal(inflater, R.layout.camera_activity_share_picture, null, false, component);
  }

  public static CameraActivitySharePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraActivitySharePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a camera_activity_share_picture layout, since
    // ViewDataBinding.bind chooses the binding class from that layout id.
    return (CameraActivitySharePictureBinding)bind(component, view, R.layout.camera_activity_share_picture);
  }
}
