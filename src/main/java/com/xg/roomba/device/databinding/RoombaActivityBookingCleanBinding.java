/*
 * Gives typed, final access to the two named views of the roomba_activity_booking_clean layout, a
 * RecyclerView and a view held only as View. An instance comes from inflating that layout through
 * an inflate method or from wrapping an existing tree with bind. ViewDataBinding creates the
 * concrete subclass in either case and fills both fields once through the protected constructor.
 * Overloads that take no component argument pass DataBindingUtil's default component.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xg.roomba.device.R;

public abstract class RoombaActivityBookingCleanBinding extends ViewDataBinding {
  /**
   * Typed only as View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final RecyclerView rvBookingList;

  /**
   * The subclass passes both views in this order; a new field means changing that call as well.
   */
  protected RoombaActivityBookingCleanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layoutEmpty, RecyclerView rvBookingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.rvBookingList = rvBookingList;
  }

  @NonNull
  public static RoombaActivityBookingCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityBookingCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the resource. With attachToRoot false, root only provides layout
    // parameters.
    return ViewDataBinding.<RoombaActivityBookingCleanBinding>inflateInternal(inflater, R.layout.roomba_activity_booking_clean, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityBookingCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityBookingCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false produce a detached tree.
    return ViewDataBinding.<RoombaActivityBookingCleanBinding>inflateInternal(inflater, R.layout.roomba_activity_booking_clean, null, false, component);
  }

  public static RoombaActivityBookingCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityBookingCleanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for this layout id and narrows the result with a cast.
    return (RoombaActivityBookingCleanBinding)bind(component, view, R.layout.roomba_activity_booking_clean);
  }
}
