/*
 * Abstract data-binding class for net_activity_third_fail, exposing two buttons and a header image
 * as public fields. Every static inflate and bind factory gives the net_activity_third_fail layout
 * id to ViewDataBinding, and the concrete NetActivityThirdFailBindingImpl locates the three views
 * and passes them to the protected constructor.
 */
package com.xg.roomba.steup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

/**
 * Holds the views of net_activity_third_fail; the layout declares no variables.
 */
public abstract class NetActivityThirdFailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgainAdd;

  @NonNull
  public final Button btnCancelAdd;

  @NonNull
  public final ImageView imageHead;

  /**
   * The subclass passes slots 2, 3 and 1 of its bindings array in this order, so the two must
   * change together.
   */
  protected NetActivityThirdFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgainAdd, Button btnCancelAdd, ImageView imageHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgainAdd = btnAgainAdd;
    this.btnCancelAdd = btnCancelAdd;
    this.imageHead = imageHead;
  }

  /**
   * Uses the default component; with attachToRoot false the parent only lends layout parameters.
   */
  @NonNull
  public static NetActivityThirdFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation but with a caller-chosen binding component.
   */
  @Deprecated
  @NonNull
  public static NetActivityThirdFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NetActivityThirdFailBinding>inflateInternal(inflater, R.layout.net_activity_third_fail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no container layout parameters.
   */
  @NonNull
  public static NetActivityThirdFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityThirdFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NetActivityThirdFailBinding>inflateInternal(inflater, R.layout.net_activity_third_fail, null, false, component);
  }

  /**
   * Wraps a view already inflated from net_activity_third_fail rather than inflating a new one.
   */
  public static NetActivityThirdFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetActivityThirdFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from net_activity_third_fail.
    return (NetActivityThirdFailBinding)bind(component, view, R.layout.net_activity_third_fail);
  }
}
