/*
 * Gives typed access to the home_tab_center_maintain layout: its root ConstraintLayout as
 * clMaintain, an icon ImageView and a TextView. ActivityForHomePageBinding holds one of these as
 * tabMaintain for the included tab. The static inflate and bind methods also create one directly
 * from R.layout.home_tab_center_maintain, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.xg.roomba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.R;

public abstract class HomeTabCenterMaintainBinding extends ViewDataBinding {
  /**
   * Root view of the tab layout, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout clMaintain;

  @NonNull
  public final ImageView ivIconForHomeTab;

  @NonNull
  public final TextView tvTextForHomeTab;

  protected HomeTabCenterMaintainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMaintain, ImageView ivIconForHomeTab,
      TextView tvTextForHomeTab) {
    // _localFieldCount sizes the superclass's observed-field storage;
    // HomeTabCenterMaintainBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMaintain = clMaintain;
    this.ivIconForHomeTab = ivIconForHomeTab;
    this.tvTextForHomeTab = tvTextForHomeTab;
  }

  @NonNull
  public static HomeTabCenterMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabCenterMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTabCenterMaintainBinding>inflateInternal(inflater, R.layout.home_tab_center_maintain, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTabCenterMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false; the caller must add the returned root to
    // a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabCenterMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTabCenterMaintainBinding>inflateInternal(inflater, R.layout.home_tab_center_maintain, null, false, component);
  }

  public static HomeTabCenterMaintainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabCenterMaintainBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from home_tab_center_maintain, cast to this
    // type.
    return (HomeTabCenterMaintainBinding)bind(component, view, R.layout.home_tab_center_maintain);
  }
}
