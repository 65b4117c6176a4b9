/*
 * Gives typed access to the views of the activity_for_home_page layout: a FrameLayout container, a
 * divider view and four bindings for included tab layouts. Callers get an instance through the
 * static inflate or bind methods. Each of these resolves R.layout.activity_for_home_page and
 * returns the concrete binding cast to this type. The overloads without a component only fill in
 * DataBindingUtil's default component and forward to the deprecated ones that take one.
 */
package com.xg.roomba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.R;

public abstract class ActivityForHomePageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragmentContainerForHomePage;

  @NonNull
  public final HomeTabDeviceBinding tabDevice;

  @NonNull
  public final HomeTabCenterMaintainBinding tabMaintain;

  @NonNull
  public final HomeTabMallBinding tabMall;

  @NonNull
  public final HomeTabMineBinding tabMine;

  @NonNull
  public final View vDividerForHomePage;

  protected ActivityForHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFragmentContainerForHomePage, HomeTabDeviceBinding tabDevice,
      HomeTabCenterMaintainBinding tabMaintain, HomeTabMallBinding tabMall,
      HomeTabMineBinding tabMine, View vDividerForHomePage) {
    // The superclass keeps the root view and sizes its storage for observed fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainerForHomePage = flFragmentContainerForHomePage;
    this.tabDevice = tabDevice;
    this.tabMaintain = tabMaintain;
    this.tabMall = tabMall;
    this.tabMine = tabMine;
    this.vDividerForHomePage = vDividerForHomePage;
  }

  @NonNull
  public static ActivityForHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForHomePageBinding>inflateInternal(inflater, R.layout.activity_for_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the overload below inflates with null as parent and false for
    // attachToRoot, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForHomePageBinding>inflateInternal(inflater, R.layout.activity_for_home_page, null, false, component);
  }

  public static ActivityForHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_for_home_page, cast to this
    // type.
    return (ActivityForHomePageBinding)bind(component, view, R.layout.activity_for_home_page);
  }
}
