/*
 * Declares the four views of the activity_for_maintain_details layout as final fields. The
 * constructor that the concrete subclass calls after mapping sets each field once. Every inflate
 * and bind overload resolves to that layout id. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take it
 * explicitly. Callers read the public fields directly and never look the views up by id.
 */
package com.xg.roomba.maintain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xg.roomba.maintain.R;

/**
 * Views of a repair order's details: the contact's name, phone and address and the progress list.
 */
public abstract class ActivityForMaintainDetailsBinding extends ViewDataBinding {
  /**
   * Filled from slot 4 of the mapped array.
   */
  @NonNull
  public final RecyclerView rvProcessItemForMaintainDetails;

  /**
   * Filled from slot 3.
   */
  @NonNull
  public final TextView tvMaintainDetailAddress;

  /**
   * Filled from slot 1.
   */
  @NonNull
  public final TextView tvMaintainDetailName;

  /**
   * Filled from slot 2.
   */
  @NonNull
  public final TextView tvMaintainDetailPhone;

  /**
   * Parameters follow the alphabetical order of the field names, not slot order, so the subclass
   * passes slot 4 first, then slot 3, 1 and 2.
   */
  protected ActivityForMaintainDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvProcessItemForMaintainDetails,
      TextView tvMaintainDetailAddress,
      TextView tvMaintainDetailName,
      TextView tvMaintainDetailPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProcessItemForMaintainDetails = rvProcessItemForMaintainDetails;
    this.tvMaintainDetailAddress = tvMaintainDetailAddress;
    this.tvMaintainDetailName = tvMaintainDetailName;
    this.tvMaintainDetailPhone = tvMaintainDetailPhone;
  }

  @NonNull
  public static ActivityForMaintainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForMaintainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout params. With true, the root is also
    // added to it.
    return ViewDataBinding.<ActivityForMaintainDetailsBinding>inflateInternal(inflater, R.layout.activity_for_maintain_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForMaintainDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForMaintainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root without parent layout params.
    return ViewDataBinding.<ActivityForMaintainDetailsBinding>inflateInternal(inflater, R.layout.activity_for_maintain_details, null, false, component);
  }

  public static ActivityForMaintainDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForMaintainDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view given should be the root of a view inflated from this layout, since the lookup uses
    // this layout id.
    return (ActivityForMaintainDetailsBinding)bind(component, view, R.layout.activity_for_maintain_details);
  }
}
