/*
 * Declares the four views of one item_for_center_maintain row as final fields: two images and two
 * texts. The concrete subclass fills them once from its mapped array. Each inflate and bind
 * overload resolves to that layout id. Overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated overloads that take it explicitly. Code that fills a row
 * sets the images and texts through these fields.
 */
package com.xg.roomba.maintain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.maintain.R;

/**
 * One repair order row: status background and icon, status label and order time.
 */
public abstract class ItemForCenterMaintainBinding extends ViewDataBinding {
  /**
   * Filled from slot 1.
   */
  @NonNull
  public final ImageView ivMaintainBg;

  /**
   * Filled from slot 2.
   */
  @NonNull
  public final ImageView ivMaintainIcon;

  /**
   * Filled from slot 3.
   */
  @NonNull
  public final TextView tvStatusIcon1ForMaintainItem;

  /**
   * Filled from slot 4.
   */
  @NonNull
  public final TextView tvTimeForMaintainItem;

  /**
   * Here the parameter order matches slot order 1 to 4, so the subclass passes slots in sequence.
   */
  protected ItemForCenterMaintainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMaintainBg,
      ImageView ivMaintainIcon,
      TextView tvStatusIcon1ForMaintainItem,
      TextView tvTimeForMaintainItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMaintainBg = ivMaintainBg;
    this.ivMaintainIcon = ivMaintainIcon;
    this.tvStatusIcon1ForMaintainItem = tvStatusIcon1ForMaintainItem;
    this.tvTimeForMaintainItem = tvTimeForMaintainItem;
  }

  @NonNull
  public static ItemForCenterMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForCenterMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent gives layout params without adding the row. With true,
    // the row is added to the parent.
    return ViewDataBinding.<ItemForCenterMaintainBinding>inflateInternal(inflater, R.layout.item_for_center_maintain, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForCenterMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForCenterMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached row without parent layout params.
    return ViewDataBinding.<ItemForCenterMaintainBinding>inflateInternal(inflater, R.layout.item_for_center_maintain, null, false, component);
  }

  public static ItemForCenterMaintainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForCenterMaintainBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view inflated from this layout, because the lookup uses its layout id.
    return (ItemForCenterMaintainBinding)bind(component, view, R.layout.item_for_center_maintain);
  }
}
