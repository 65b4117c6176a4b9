/*
 * Gives typed access to the fifteen views of the roomba_activity_r60clean_history_detail layout.
 * Among them are an R60CustomView, a FrameLayout, an ImageView, a ConstraintLayout, four
 * LinearLayouts (one of which is the layout's root) and seven TextViews. The static factories
 * differ only in whether they inflate a new tree or wrap an existing one, and in which
 * DataBindingComponent they pass. Each ends in ViewDataBinding, which creates the implementation
 * class for this layout id, and that implementation fills the final fields through the protected
 * constructor.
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
import com.xg.roomba.device.views.map.R60CustomView;

public abstract class RoombaActivityR60cleanHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clScreenshotInfo;

  @NonNull
  public final FrameLayout groupView;

  @NonNull
  public final ImageView ivCollectMap;

  @NonNull
  public final LinearLayout llCollectMap;

  @NonNull
  public final LinearLayout llMapControl;

  /**
   * llScreenshotView is the root view of the layout, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llScreenshotView;

  @NonNull
  public final LinearLayout llUseMap;

  @NonNull
  public final R60CustomView targetView;

  @NonNull
  public final TextView tvCleanAreaText1;

  @NonNull
  public final TextView tvCleanAreaText2;

  @NonNull
  public final TextView tvCleanAreaText3;

  @NonNull
  public final TextView tvCleanTimeText1;

  @NonNull
  public final TextView tvCleanTimeText2;

  @NonNull
  public final TextView tvCleanTimeText3;

  @NonNull
  public final TextView tvCollectMap;

  /**
   * Receives views the subclass has already found and does no lookup or null check of its own, so
   * argument order is the only link between a view and its field.
   */
  protected RoombaActivityR60cleanHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clScreenshotInfo, FrameLayout groupView,
      ImageView ivCollectMap, LinearLayout llCollectMap, LinearLayout llMapControl,
      LinearLayout llScreenshotView, LinearLayout llUseMap, R60CustomView targetView,
      TextView tvCleanAreaText1, TextView tvCleanAreaText2, TextView tvCleanAreaText3,
      TextView tvCleanTimeText1, TextView tvCleanTimeText2, TextView tvCleanTimeText3,
      TextView tvCollectMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clScreenshotInfo = clScreenshotInfo;
    this.groupView = groupView;
    this.ivCollectMap = ivCollectMap;
    this.llCollectMap = llCollectMap;
    this.llMapControl = llMapControl;
    this.llScreenshotView = llScreenshotView;
    this.llUseMap = llUseMap;
    this.targetView = targetView;
    this.tvCleanAreaText1 = tvCleanAreaText1;
    this.tvCleanAreaText2 = tvCleanAreaText2;
    this.tvCleanAreaText3 = tvCleanAreaText3;
    this.tvCleanTimeText1 = tvCleanTimeText1;
    this.tvCleanTimeText2 = tvCleanTimeText2;
    this.tvCleanTimeText3 = tvCleanTimeText3;
    this.tvCollectMap = tvCollectMap;
  }

  @NonNull
  public static RoombaActivityR60cleanHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form. With attachToRoot false, root only lends layout parameters and the
    // caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoombaActivityR60cleanHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes component unchanged to inflateInternal, which inflates the layout id and builds the
    // implementation tied to that component.
    return ViewDataBinding.<RoombaActivityR60cleanHistoryDetailBinding>inflateInternal(inflater, R.layout.roomba_activity_r60clean_history_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityR60cleanHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoombaActivityR60cleanHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root LinearLayout is created without parent layout parameters.
    return ViewDataBinding.<RoombaActivityR60cleanHistoryDetailBinding>inflateInternal(inflater, R.layout.roomba_activity_r60clean_history_detail, null, false, component);
  }

  public static RoombaActivityR60cleanHistoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityR60cleanHistoryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout. The view passed must be
    // that layout's root.
    return (RoombaActivityR60cleanHistoryDetailBinding)bind(component, view, R.layout.roomba_activity_r60clean_history_detail);
  }
}
