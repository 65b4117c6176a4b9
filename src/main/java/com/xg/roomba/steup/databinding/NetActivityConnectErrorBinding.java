/*
 * Typed holder for the net_activity_connect_error layout, exposing its content text view as the
 * textContent field. Both inflate paths call ViewDataBinding.inflateInternal with this layout id,
 * either under a given parent or with none. The bind paths cast ViewDataBinding.bind for a view
 * that already exists. Calls without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the subclass supplies the actual view.
 */
package com.xg.roomba.steup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

public abstract class NetActivityConnectErrorBinding extends ViewDataBinding {
  public final TextView textContent;

  /**
   * The text view is set once here and stays fixed for the life of the binding.
   */
  protected NetActivityConnectErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textContent = textContent;
  }

  @NonNull
  public static NetActivityConnectErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityConnectErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NetActivityConnectErrorBinding>inflateInternal(inflater, R.layout.net_activity_connect_error, root, attachToRoot, component);
  }

  @NonNull
  public static NetActivityConnectErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityConnectErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no container layout parameters.
    return ViewDataBinding.<NetActivityConnectErrorBinding>inflateInternal(inflater, R.layout.net_activity_connect_error, null, false, component);
  }

  public static NetActivityConnectErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetActivityConnectErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from net_activity_connect_error.
    return (NetActivityConnectErrorBinding)bind(component, view, R.layout.net_activity_connect_error);
  }
}
