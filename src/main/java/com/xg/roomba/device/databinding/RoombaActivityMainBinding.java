/*
 * Gives typed access to the main layout, which exposes no views with ids: callers only reach the
 * root through the inherited ViewDataBinding methods. The inflate and bind overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which name R.layout.roomba_activity_main.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

/**
 * Typed view holder for R.layout.roomba_activity_main: its views with ids, no variables.
 */
public abstract class RoombaActivityMainBinding extends ViewDataBinding {
  /**
   * There are no view fields, so the constructor only forwards the component, root and observable
   * field count.
   */
  protected RoombaActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RoombaActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still serves to resolve the inflated root view's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityMainBinding>inflateInternal(inflater, R.layout.roomba_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters on the root element stay unresolved.
    return ViewDataBinding.<RoombaActivityMainBinding>inflateInternal(inflater, R.layout.roomba_activity_main, null, false, component);
  }

  public static RoombaActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil reuses a binding already stored on the view if one exists.
    return (RoombaActivityMainBinding)bind(component, view, R.layout.roomba_activity_main);
  }
}
