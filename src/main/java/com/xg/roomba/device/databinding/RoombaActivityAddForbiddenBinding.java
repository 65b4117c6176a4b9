/*
 * Gives typed, final access to the six named views of the roomba_activity_add_forbidden layout: a
 * FrameLayout, an ImageView, a CustomForbiddenView and three TextViews. An instance comes either
 * from inflating that layout with one of the inflate methods or from wrapping an existing tree
 * with bind. In both cases ViewDataBinding builds the concrete subclass, which fills the fields
 * once through the protected constructor. The overloads without a component forward
 * DataBindingUtil's default one.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;
import com.xg.roomba.device.views.map.CustomForbiddenView;

public abstract class RoombaActivityAddForbiddenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout groupView;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Typed as CustomForbiddenView, so callers can use that class's own methods without a cast.
   */
  @NonNull
  public final CustomForbiddenView targetView;

  @NonNull
  public final TextView tvAddForbidden;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvSaveForbidden;

  /**
   * Parameters follow field order; the subclass casts each from its mapped slot before this runs,
   * so both lists must change together.
   */
  protected RoombaActivityAddForbiddenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout groupView, ImageView ivLocation,
      CustomForbiddenView targetView, TextView tvAddForbidden, TextView tvExit,
      TextView tvSaveForbidden) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupView = groupView;
    this.ivLocation = ivLocation;
    this.targetView = targetView;
    this.tvAddForbidden = tvAddForbidden;
    this.tvExit = tvExit;
    this.tvSaveForbidden = tvSaveForbidden;
  }

  @NonNull
  public static RoombaActivityAddForbiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shares the four-argument path and fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityAddForbiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating by layout id ties this class to that one resource; a layout with different view
    // types would fail the subclass casts.
    return ViewDataBinding.<RoombaActivityAddForbiddenBinding>inflateInternal(inflater, R.layout.roomba_activity_add_forbidden, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityAddForbiddenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same forwarding, for a tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityAddForbiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the new tree detached until a caller adds it
    // somewhere.
    return ViewDataBinding.<RoombaActivityAddForbiddenBinding>inflateInternal(inflater, R.layout.roomba_activity_add_forbidden, null, false, component);
  }

  public static RoombaActivityAddForbiddenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityAddForbiddenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built, and the cast narrows the general
    // ViewDataBinding result.
    return (RoombaActivityAddForbiddenBinding)bind(component, view, R.layout.roomba_activity_add_forbidden);
  }
}
