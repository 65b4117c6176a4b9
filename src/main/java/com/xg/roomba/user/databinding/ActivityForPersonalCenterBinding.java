/*
 * Gives typed, final handles to the nine views of the personal-center layout, plus the entry
 * points that inflate the layout or attach to an existing view. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_for_personal_center. The bind overloads
 * end in the library's bind for the same layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate. A subclass constructor assigns each field
 * exactly once.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

/**
 * Views of R.layout.activity_for_personal_center: the avatar row, the account, password,
 * address and cancel-account rows, and the logout button.
 */
public abstract class ActivityForPersonalCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeaderIconForPersonalCenter;

  @NonNull
  public final TextView tvAccountManagerTextForPersonalCenter;

  @NonNull
  public final TextView tvAccountManagerValueForPersonalCenter;

  @NonNull
  public final TextView tvHeaderTextForPersonalCenter;

  /**
   * tvLogOutForPersonalCenter and tvLoginOutBtnForPersonalCenter are two separate views from two
   * different layout ids. Take care not to mix them up when wiring clicks.
   */
  @NonNull
  public final TextView tvLogOutForPersonalCenter;

  @NonNull
  public final TextView tvLoginOutBtnForPersonalCenter;

  @NonNull
  public final TextView tvModifyPasswordTextForPersonalCenter;

  @NonNull
  public final TextView tvReceiveAddressTextForPersonalCenter;

  @NonNull
  public final TextView tvReceiveAddressValueForPersonalCenter;

  /**
   * Parameters follow the alphabetical field order. A subclass passes each view into its matching
   * slot, and swapping two TextViews would still compile. _localFieldCount goes to ViewDataBinding
   * for tracking observable fields.
   */
  protected ActivityForPersonalCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageView ivHeaderIconForPersonalCenter,
      TextView tvAccountManagerTextForPersonalCenter,
      TextView tvAccountManagerValueForPersonalCenter,
      TextView tvHeaderTextForPersonalCenter,
      TextView tvLogOutForPersonalCenter,
      TextView tvLoginOutBtnForPersonalCenter,
      TextView tvModifyPasswordTextForPersonalCenter,
      TextView tvReceiveAddressTextForPersonalCenter,
      TextView tvReceiveAddressValueForPersonalCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeaderIconForPersonalCenter = ivHeaderIconForPersonalCenter;
    this.tvAccountManagerTextForPersonalCenter = tvAccountManagerTextForPersonalCenter;
    this.tvAccountManagerValueForPersonalCenter = tvAccountManagerValueForPersonalCenter;
    this.tvHeaderTextForPersonalCenter = tvHeaderTextForPersonalCenter;
    this.tvLogOutForPersonalCenter = tvLogOutForPersonalCenter;
    this.tvLoginOutBtnForPersonalCenter = tvLoginOutBtnForPersonalCenter;
    this.tvModifyPasswordTextForPersonalCenter = tvModifyPasswordTextForPersonalCenter;
    this.tvReceiveAddressTextForPersonalCenter = tvReceiveAddressTextForPersonalCenter;
    this.tvReceiveAddressValueForPersonalCenter = tvReceiveAddressValueForPersonalCenter;
  }

  /**
   * attachToRoot false leaves adding getRoot() to the caller, while root still supplies the root's
   * layout params.
   */
  @NonNull
  public static ActivityForPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here for every inflate path that carries a component.
    return ViewDataBinding.<ActivityForPersonalCenterBinding>inflateInternal(inflater, R.layout.activity_for_personal_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until it is added somewhere.
   */
  @NonNull
  public static ActivityForPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForPersonalCenterBinding>inflateInternal(inflater, R.layout.activity_for_personal_center, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityForPersonalCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForPersonalCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityForPersonalCenterBinding)bind(component, view, R.layout.activity_for_personal_center);
  }
}
