/*
 * Declares typed handles for the voice package screen's views and the static entry points that
 * create them. Every inflate overload ends in inflateInternal with the same layout resource. Every
 * bind overload casts what the library returns for a view that is already inflated. The handles
 * are final and are set once in the constructor, which a subclass calls with the views it has
 * located.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

/**
 * Typed view holder for R.layout.roomba_activity_voice_package: its views with ids, no variables.
 */
public abstract class RoombaActivityVoicePackageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCustom;

  @NonNull
  public final ImageView imageStandard;

  @NonNull
  public final ImageView imageZhiling;

  @NonNull
  public final TextView textCustom;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textStandard;

  @NonNull
  public final TextView textZhiling;

  /**
   * Stores the views as given, with no checks. _localFieldCount goes to the base class, which
   * sizes its list of field observers from it.
   */
  protected RoombaActivityVoicePackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageCustom, ImageView imageStandard, ImageView imageZhiling,
      TextView textCustom, TextView textEdit, TextView textStandard, TextView textZhiling) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCustom = imageCustom;
    this.imageStandard = imageStandard;
    this.imageZhiling = imageZhiling;
    this.textCustom = textCustom;
    this.textEdit = textEdit;
    this.textStandard = textStandard;
    this.textZhiling = textZhiling;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true, using the default binding
   * component.
   */
  @NonNull
  public static RoombaActivityVoicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads take the component as a plain Object and hand it unchanged to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static RoombaActivityVoicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityVoicePackageBinding>inflateInternal(inflater, R.layout.roomba_activity_voice_package, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are generated for
   * the root view.
   */
  @NonNull
  public static RoombaActivityVoicePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityVoicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityVoicePackageBinding>inflateInternal(inflater, R.layout.roomba_activity_voice_package, null, false, component);
  }

  /**
   * Uses the default component; the overload below does the lookup and the cast.
   */
  public static RoombaActivityVoicePackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityVoicePackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from roomba_activity_voice_package.
    return (RoombaActivityVoicePackageBinding)bind(component, view, R.layout.roomba_activity_voice_package);
  }
}
