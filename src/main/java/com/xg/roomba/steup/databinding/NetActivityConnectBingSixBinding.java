/*
 * Typed holder for the net_activity_connect_bing_six layout, exposing its complete button,
 * device-name field, head image and title as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads cast the result of
 * ViewDataBinding.bind for a view that already exists. The variants without a component argument
 * pass DataBindingUtil.getDefaultComponent(), and the concrete subclass decides which inflated
 * view goes into which field.
 */
package com.xg.roomba.steup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

public abstract class NetActivityConnectBingSixBinding extends ViewDataBinding {
  public final Button btnComplete;

  public final EditText editDeviceName;

  public final ImageView imageHead;

  public final TextView textTitle;

  /**
   * Each field is assigned once here and cannot change afterwards, so it refers to the same view
   * for the life of the binding.
   */
  protected NetActivityConnectBingSixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, EditText editDeviceName, ImageView imageHead, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.editDeviceName = editDeviceName;
    this.imageHead = imageHead;
    this.textTitle = textTitle;
  }

  @NonNull
  public static NetActivityConnectBingSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityConnectBingSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NetActivityConnectBingSixBinding>inflateInternal(inflater, R.layout.net_activity_connect_bing_six, root, attachToRoot, component);
  }

  @NonNull
  public static NetActivityConnectBingSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityConnectBingSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<NetActivityConnectBingSixBinding>inflateInternal(inflater, R.layout.net_activity_connect_bing_six, null, false, component);
  }

  public static NetActivityConnectBingSixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetActivityConnectBingSixBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from net_activity_connect_bing_six.
    return (NetActivityConnectBingSixBinding)bind(component, view, R.layout.net_activity_connect_bing_six);
  }
}
