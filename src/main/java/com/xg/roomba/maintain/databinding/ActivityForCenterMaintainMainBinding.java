/*
 * Entry points for the activity_for_center_maintain_main layout. Every inflate and bind overload
 * reaches the data binding library with that layout id, and the library supplies the concrete
 * subclass. Overloads without a component argument pass DataBindingUtil's default component on to
 * the deprecated overloads that take it explicitly. No view field is declared, so callers reach
 * the content only through the root.
 */
package com.xg.roomba.maintain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.maintain.R;

/**
 * The repair center page as an activity: only its root, no view of its own has an id.
 */
public abstract class ActivityForCenterMaintainMainBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here because it tracks no observable fields.
   */
  protected ActivityForCenterMaintainMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityForCenterMaintainMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForCenterMaintainMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the view is not added.
    // With true, the inflated root is added to the parent.
    return ViewDataBinding.<ActivityForCenterMaintainMainBinding>inflateInternal(inflater, R.layout.activity_for_center_maintain_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForCenterMaintainMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForCenterMaintainMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached and without layout params from a parent.
    return ViewDataBinding.<ActivityForCenterMaintainMainBinding>inflateInternal(inflater, R.layout.activity_for_center_maintain_main, null, false, component);
  }

  public static ActivityForCenterMaintainMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForCenterMaintainMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of a view inflated from this layout, since the lookup
    // uses this layout id.
    return (ActivityForCenterMaintainMainBinding)bind(component, view, R.layout.activity_for_center_maintain_main);
  }
}
