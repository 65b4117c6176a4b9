/*
 * Declares the seven views of one item_for_maintain_details row: a main time, icon and text, and a
 * parallel sub set of time, icon and text with a background view. The concrete subclass assigns
 * each final field once from its mapped array. Every inflate and bind overload resolves to that
 * layout id. Overloads without a component use DataBindingUtil's default component and forward to
 * the deprecated overloads that take it explicitly. The sub views are separate fields, so callers
 * can change them without touching the main ones.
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
 * One step of the repair timeline, with the payment sub row shown for a billing step.
 */
public abstract class ItemForMaintainDetailsBinding extends ViewDataBinding {
  /**
   * Filled from slot 2.
   */
  @NonNull
  public final ImageView ivStatusIconForProcessItem;

  /**
   * Filled from slot 5.
   */
  @NonNull
  public final ImageView ivStatusIconForProcessItemSub;

  /**
   * Filled from slot 3.
   */
  @NonNull
  public final TextView tvMaintainDesForProcessItem;

  /**
   * Filled from slot 7.
   */
  @NonNull
  public final TextView tvMaintainDesForProcessItemSub;

  /**
   * Filled from slot 1.
   */
  @NonNull
  public final TextView tvTimeForProcessItem;

  /**
   * Filled from slot 4.
   */
  @NonNull
  public final TextView tvTimeForProcessItemSub;

  /**
   * Typed as plain View, so only View methods such as visibility or background apply. Filled from
   * slot 6.
   */
  @NonNull
  public final View vContentBgForProcessItemSub;

  /**
   * Parameters follow the alphabetical order of the field names, so the subclass passes slots 2,
   * 5, 3, 7, 1, 4, 6 in that order.
   */
  protected ItemForMaintainDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatusIconForProcessItem,
      ImageView ivStatusIconForProcessItemSub,
      TextView tvMaintainDesForProcessItem,
      TextView tvMaintainDesForProcessItemSub,
      TextView tvTimeForProcessItem,
      TextView tvTimeForProcessItemSub,
      View vContentBgForProcessItemSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatusIconForProcessItem = ivStatusIconForProcessItem;
    this.ivStatusIconForProcessItemSub = ivStatusIconForProcessItemSub;
    this.tvMaintainDesForProcessItem = tvMaintainDesForProcessItem;
    this.tvMaintainDesForProcessItemSub = tvMaintainDesForProcessItemSub;
    this.tvTimeForProcessItem = tvTimeForProcessItem;
    this.tvTimeForProcessItemSub = tvTimeForProcessItemSub;
    this.vContentBgForProcessItemSub = vContentBgForProcessItemSub;
  }

  @NonNull
  public static ItemForMaintainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForMaintainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent lends layout params only. With true, the row is also
    // added to it.
    return ViewDataBinding.<ItemForMaintainDetailsBinding>inflateInternal(inflater, R.layout.item_for_maintain_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForMaintainDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForMaintainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row comes back detached, without parent layout params.
    return ViewDataBinding.<ItemForMaintainDetailsBinding>inflateInternal(inflater, R.layout.item_for_maintain_details, null, false, component);
  }

  public static ItemForMaintainDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForMaintainDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view inflated from this layout, since the lookup uses its layout id.
    return (ItemForMaintainDetailsBinding)bind(component, view, R.layout.item_for_maintain_details);
  }
}
