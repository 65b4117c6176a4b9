/*
 * Gives typed access to the views of the net_activity_first layout as final fields, including a
 * next button and an indicator-light check box. The static inflate and bind overloads all resolve
 * to ViewDataBinding helpers keyed by that layout id. The shorter forms supply DataBindingUtil's
 * default component, and the no-parent inflate forms return a tree not attached to any container.
 */
package com.xg.roomba.steup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

public abstract class NetActivityFirstBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox checkIndicatorLight;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView ivNum2;

  @NonNull
  public final TextView textHint1;

  @NonNull
  public final TextView textHint2;

  @NonNull
  public final View viewBg;

  /**
   * Views arrive already resolved; assigning them after the base constructor keeps each field set
   * exactly once.
   */
  protected NetActivityFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CheckBox checkIndicatorLight, ImageView imageHead, ImageView ivNum2,
      TextView textHint1, TextView textHint2, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.checkIndicatorLight = checkIndicatorLight;
    this.imageHead = imageHead;
    this.ivNum2 = ivNum2;
    this.textHint1 = textHint1;
    this.textHint2 = textHint2;
    this.viewBg = viewBg;
  }

  @NonNull
  public static NetActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout parameters for the
    // inflated root view.
    return ViewDataBinding.<NetActivityFirstBinding>inflateInternal(inflater, R.layout.net_activity_first, root, attachToRoot, component);
  }

  @NonNull
  public static NetActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters.
    return ViewDataBinding.<NetActivityFirstBinding>inflateInternal(inflater, R.layout.net_activity_first, null, false, component);
  }

  public static NetActivityFirstBinding bind(@NonNull View view) {
    // Binds to an existing view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetActivityFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the layout id to choose the binding; the cast narrows the base type it
    // returns.
    return (NetActivityFirstBinding)bind(component, view, R.layout.net_activity_first);
  }
}
