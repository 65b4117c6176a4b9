/*
 * Typed handle on the activity_for_share_device_home layout under AndroidX data binding. It holds
 * the layout's six views with ids as public final fields, filled once by the generated subclass's
 * constructor, so callers reach them without findViewById. Each inflate overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart,
 * which inflates R.layout.activity_for_share_device_home through ViewDataBinding.inflateInternal.
 * bind wraps a view of that layout that has already been inflated.
 */
package com.xg.roomba.devicelist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.xg.roomba.devicelist.R;

/**
 * Back button, share / received tabs, batch-share button and the pager of ActivityForShareDeviceHome.
 */
public abstract class ActivityForShareDeviceHomeBinding extends ViewDataBinding {
  /**
   * The view fields are final: each is assigned once in the constructor and never replaced for the
   * binding's lifetime.
   */
  @NonNull
  public final RadioButton rbReceiveTitleForShareHome;

  @NonNull
  public final RadioButton rbShareTitleForShareHome;

  @NonNull
  public final RadioGroup rgSelectorBarForShareHome;

  @NonNull
  public final TextView textPatchShare;

  @NonNull
  public final TextView tvGoBackForShareHome;

  @NonNull
  public final ViewPager vpShareContainerForShareHome;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order; the
   * subclass must pass its mapped views in exactly this order.
   */
  protected ActivityForShareDeviceHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbReceiveTitleForShareHome,
      RadioButton rbShareTitleForShareHome,
      RadioGroup rgSelectorBarForShareHome,
      TextView textPatchShare,
      TextView tvGoBackForShareHome,
      ViewPager vpShareContainerForShareHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbReceiveTitleForShareHome = rbReceiveTitleForShareHome;
    this.rbShareTitleForShareHome = rbShareTitleForShareHome;
    this.rgSelectorBarForShareHome = rgSelectorBarForShareHome;
    this.textPatchShare = textPatchShare;
    this.tvGoBackForShareHome = tvGoBackForShareHome;
    this.vpShareContainerForShareHome = vpShareContainerForShareHome;
  }

  @NonNull
  public static ActivityForShareDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForShareDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityForShareDeviceHomeBinding>inflateInternal(inflater, R.layout.activity_for_share_device_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForShareDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForShareDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the layout is inflated standalone, without layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityForShareDeviceHomeBinding>inflateInternal(inflater, R.layout.activity_for_share_device_home, null, false, component);
  }

  public static ActivityForShareDeviceHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForShareDeviceHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_for_share_device_home for the cast to
    // this binding type to hold.
    return (ActivityForShareDeviceHomeBinding)bind(component, view, R.layout.activity_for_share_device_home);
  }
}
