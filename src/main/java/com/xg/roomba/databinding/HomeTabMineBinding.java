/*
 * Base type of the mine tab binding: it keeps the three views and offers static ways to obtain
 * one, by inflating home_tab_mine or by wrapping a view that has already been inflated. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to their deprecated twins,
 * which go through ViewDataBinding. The views arrive via the protected constructor, which the
 * concrete subclass calls with the views it located by id.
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

/**
 * Typed view holder for the mine tab: the root ConstraintLayout clMine plus an icon and a label. The
 * home page binding holds it as tabMine.
 */
public abstract class HomeTabMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMine;

  @NonNull
  public final ImageView ivIconForHomeTab;

  @NonNull
  public final TextView tvTextForHomeTab;

  protected HomeTabMineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMine, ImageView ivIconForHomeTab,
      TextView tvTextForHomeTab) {
    // The local field count is the number of observables tracked; HomeTabMineBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMine = clMine;
    this.ivIconForHomeTab = ivIconForHomeTab;
    this.tvTextForHomeTab = tvTextForHomeTab;
  }

  @NonNull
  public static HomeTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; a null root is allowed and then parent
    // layout params are not applied.
    return ViewDataBinding.<HomeTabMineBinding>inflateInternal(inflater, R.layout.home_tab_mine, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attaching, so the caller must place getRoot() into its own view tree.
    return ViewDataBinding.<HomeTabMineBinding>inflateInternal(inflater, R.layout.home_tab_mine, null, false, component);
  }

  /**
   * Expects the root view of a home_tab_mine hierarchy; the result is cast to this
   * type.
   */
  public static HomeTabMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class the lookup creates for this view.
    return (HomeTabMineBinding)bind(component, view, R.layout.home_tab_mine);
  }
}
