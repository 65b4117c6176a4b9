/*
 * Gives typed access to the ten views of the activity_base layout and the static ways to obtain
 * such a binding. Both inflate routes and bind reach ViewDataBinding with R.layout.activity_base
 * and a component. The overloads without a component pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass finds the views and hands them to the protected constructor, and after that
 * the final fields never change.
 */
package com.velrivik.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrivik.lib.common.R;

/**
 * Title bar (status-bar spacer, left, title, subtitle, two right views, divider) above the centre frame that BaseActivity fills with the screen's own layout.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBase;

  @NonNull
  public final FrameLayout layoutCenter;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTitleBarDivider;

  @NonNull
  public final View viewTop;

  /**
   * The views arrive in the fields' alphabetical order, not their order in the layout. Five of
   * them are TextViews, so a subclass that swaps two of those arguments still compiles but binds
   * the wrong views. _localFieldCount is the number of observed fields and is passed on to
   * ViewDataBinding.
   */
  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBase,
      FrameLayout layoutCenter,
      RelativeLayout toolbar,
      TextView tvLeft,
      TextView tvRight1,
      TextView tvRight2,
      TextView tvSubTitle,
      TextView tvTitle,
      View vTitleBarDivider,
      View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBase = layoutBase;
    this.layoutCenter = layoutCenter;
    this.toolbar = toolbar;
    this.tvLeft = tvLeft;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vTitleBarDivider = vTitleBarDivider;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. With false,
    // root only supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params of the layout's root are not applied until the
    // caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, component);
  }

  public static ActivityBaseBinding bind(@NonNull View view) {
    // Use this for a view already inflated from activity_base. The result of ViewDataBinding.bind
    // for that layout is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
  }
}
