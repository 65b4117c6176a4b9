/*
 * Gives typed access to the home_tab_device layout: its root ConstraintLayout as clDevice, an icon
 * ImageView and a TextView. ActivityForHomePageBinding holds one of these as tabDevice, and the
 * static inflate and bind methods also create one directly from R.layout.home_tab_device.
 * Overloads without a component pass DataBindingUtil's default one to the deprecated variants.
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

public abstract class HomeTabDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ImageView ivIconForHomeTab;

  @NonNull
  public final TextView tvTextForHomeTab;

  protected HomeTabDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDevice, ImageView ivIconForHomeTab, TextView tvTextForHomeTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDevice = clDevice;
    this.ivIconForHomeTab = ivIconForHomeTab;
    this.tvTextForHomeTab = tvTextForHomeTab;
  }

  @NonNull
  public static HomeTabDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the inflated layout takes that parent's layout parameters; it is added to the
    // parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTabDeviceBinding>inflateInternal(inflater, R.layout.home_tab_device, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTabDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached, and the caller must add it to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTabDeviceBinding>inflateInternal(inflater, R.layout.home_tab_device, null, false, component);
  }

  public static HomeTabDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from home_tab_device, cast to this type.
    return (HomeTabDeviceBinding)bind(component, view, R.layout.home_tab_device);
  }
}
