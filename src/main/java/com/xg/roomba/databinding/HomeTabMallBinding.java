/*
 * Base type of the mall tab binding: it holds the three views and offers static ways to get one,
 * either by inflating home_tab_mall or by wrapping a view that is already inflated. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which
 * does the work through ViewDataBinding. The views come in through the protected constructor,
 * which the concrete subclass calls with the views it found by id.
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
 * Typed view holder for the mall tab: the root ConstraintLayout clMall plus an icon and a label. The
 * home page binding holds it as tabMall.
 */
public abstract class HomeTabMallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMall;

  @NonNull
  public final ImageView ivIconForHomeTab;

  @NonNull
  public final TextView tvTextForHomeTab;

  protected HomeTabMallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMall, ImageView ivIconForHomeTab,
      TextView tvTextForHomeTab) {
    // The local field count is how many observables the binding tracks; HomeTabMallBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMall = clMall;
    this.ivIconForHomeTab = ivIconForHomeTab;
    this.tvTextForHomeTab = tvTextForHomeTab;
  }

  @NonNull
  public static HomeTabMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; root may be null, and then no parent
    // layout params are applied.
    return ViewDataBinding.<HomeTabMallBinding>inflateInternal(inflater, R.layout.home_tab_mall, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTabMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller has to add getRoot() to a view
    // itself.
    return ViewDataBinding.<HomeTabMallBinding>inflateInternal(inflater, R.layout.home_tab_mall, null, false, component);
  }

  /**
   * Expects the root view of a home_tab_mall hierarchy; the result is cast to this
   * type.
   */
  public static HomeTabMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for this view.
    return (HomeTabMallBinding)bind(component, view, R.layout.home_tab_mall);
  }
}
