/*
 * Lets callers inflate R.layout.activity_for_user_main or bind its already inflated root. The
 * returned binding's only view reference is the root held by the base class. Each overload routes
 * to the data binding library's inflateInternal or bind. DataBindingUtil's default component is
 * filled in where the caller gives none.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

/**
 * R.layout.activity_for_user_main has no views with ids; the binding holds only the root.
 */
public abstract class ActivityForUserMainBinding extends ViewDataBinding {
  /**
   * There are no view fields to set, so the constructor only forwards to the base constructor.
   */
  protected ActivityForUserMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityForUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater. With a parent and attachToRoot false, the
    // parent supplies layout params but the view is not added to it.
    return ViewDataBinding.<ActivityForUserMainBinding>inflateInternal(inflater, R.layout.activity_for_user_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForUserMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityForUserMainBinding>inflateInternal(inflater, R.layout.activity_for_user_main, null, false, component);
  }

  public static ActivityForUserMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForUserMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library builds for this layout id to this type.
    return (ActivityForUserMainBinding)bind(component, view, R.layout.activity_for_user_main);
  }
}
