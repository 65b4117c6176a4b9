/*
 * Holds the two id'd text views of the layout R.layout.roomba_to_add_region_dialog and offers the
 * static ways to get them: inflate from a LayoutInflater, with or without a parent, or bind a view
 * already inflated from that layout. The non-deprecated overloads pass DataBindingUtil's default
 * component on to the deprecated ones. Those deprecated overloads call ViewDataBinding's
 * inflateInternal or bind with this layout id, and cast the result to this type.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

/**
 * Typed view holder for R.layout.roomba_to_add_region_dialog: its views with ids, no variables.
 */
public abstract class RoombaToAddRegionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancelBtnForNoTitleRemind;

  @NonNull
  public final TextView tvSureBtnForNoTitleRemind;

  /**
   * _localFieldCount is the number of observed fields the binding tracks; the Impl passes 0.
   */
  protected RoombaToAddRegionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancelBtnForNoTitleRemind,
      TextView tvSureBtnForNoTitleRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelBtnForNoTitleRemind = tvCancelBtnForNoTitleRemind;
    this.tvSureBtnForNoTitleRemind = tvSureBtnForNoTitleRemind;
  }

  @NonNull
  public static RoombaToAddRegionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaToAddRegionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<RoombaToAddRegionDialogBinding>inflateInternal(inflater, R.layout.roomba_to_add_region_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaToAddRegionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaToAddRegionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached, and LayoutInflater does not apply its XML
    // layout parameters.
    return ViewDataBinding.<RoombaToAddRegionDialogBinding>inflateInternal(inflater, R.layout.roomba_to_add_region_dialog, null, false, component);
  }

  /**
   * Wraps a view that was inflated from this layout without binding, using the default component.
   */
  public static RoombaToAddRegionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaToAddRegionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RoombaToAddRegionDialogBinding)bind(component, view, R.layout.roomba_to_add_region_dialog);
  }
}
