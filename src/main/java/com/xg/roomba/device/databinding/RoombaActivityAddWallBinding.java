/*
 * Holds typed, final references to the six named views of the roomba_activity_add_wall layout: a
 * FrameLayout, an ImageView, a CustomWallView and three TextViews. The inflate methods build a new
 * tree from that layout, and bind wraps an existing one. Both routes go through ViewDataBinding,
 * which creates the concrete subclass; that subclass sets each field once through the protected
 * constructor. Overloads without a component use DataBindingUtil's default.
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
import com.xg.roomba.device.views.map.CustomWallView;

public abstract class RoombaActivityAddWallBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout groupView;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Typed as CustomWallView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final CustomWallView targetView;

  @NonNull
  public final TextView tvAddWall;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvSaveWall;

  /**
   * Parameters follow field order; the subclass casts each one from its mapped slot, so both lists
   * must change together.
   */
  protected RoombaActivityAddWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout groupView, ImageView ivLocation, CustomWallView targetView, TextView tvAddWall,
      TextView tvExit, TextView tvSaveWall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupView = groupView;
    this.ivLocation = ivLocation;
    this.targetView = targetView;
    this.tvAddWall = tvAddWall;
    this.tvExit = tvExit;
    this.tvSaveWall = tvSaveWall;
  }

  @NonNull
  public static RoombaActivityAddWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the shared inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityAddWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the resource. With attachToRoot false, root only lends layout
    // parameters.
    return ViewDataBinding.<RoombaActivityAddWallBinding>inflateInternal(inflater, R.layout.roomba_activity_add_wall, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityAddWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same forwarding, for a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityAddWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the tree unattached.
    return ViewDataBinding.<RoombaActivityAddWallBinding>inflateInternal(inflater, R.layout.roomba_activity_add_wall, null, false, component);
  }

  public static RoombaActivityAddWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityAddWallBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds under this layout id, then narrows the general ViewDataBinding result.
    return (RoombaActivityAddWallBinding)bind(component, view, R.layout.roomba_activity_add_wall);
  }
}
