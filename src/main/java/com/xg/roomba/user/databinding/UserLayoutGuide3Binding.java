/*
 * Provides the third guide screen's binding through static factories only. The inflate overloads
 * reach ViewDataBinding.inflateInternal with R.layout.user_layout_guide_3, and the bind overloads
 * cast the binding ViewDataBinding.bind finds for an existing root. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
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
 * R.layout.user_layout_guide_3 has no views with ids; the binding holds only the root.
 */
public abstract class UserLayoutGuide3Binding extends ViewDataBinding {
  protected UserLayoutGuide3Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The count is handed to ViewDataBinding as is, and there are no view fields to assign.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UserLayoutGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLayoutGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserLayoutGuide3Binding>inflateInternal(inflater, R.layout.user_layout_guide_3, root, attachToRoot, component);
  }

  @NonNull
  public static UserLayoutGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLayoutGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the returned root is not attached anywhere.
    return ViewDataBinding.<UserLayoutGuide3Binding>inflateInternal(inflater, R.layout.user_layout_guide_3, null, false, component);
  }

  public static UserLayoutGuide3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserLayoutGuide3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from user_layout_guide_3, the layout id that
    // selects the binding class.
    return (UserLayoutGuide3Binding)bind(component, view, R.layout.user_layout_guide_3);
  }
}
