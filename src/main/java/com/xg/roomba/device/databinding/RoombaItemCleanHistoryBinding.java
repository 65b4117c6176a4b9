/*
 * Gives typed access to one row of the clean history list: a LinearLayout and three text views.
 * The inflate overloads create the row from roomba_item_clean_history, under a parent or detached.
 * The bind overloads wrap a row that already exists. Since the view fields are final, a binding
 * keeps the same row views for its whole life, so the list can reuse one binding per row view.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

/**
 * Typed view holder for R.layout.roomba_item_clean_history, one row of the clean history list.
 */
public abstract class RoombaItemCleanHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemViewMapName;

  @NonNull
  public final TextView tvItemCleanArea;

  @NonNull
  public final TextView tvItemCleanDuration;

  @NonNull
  public final TextView tvItemMapName;

  /**
   * A subclass passes the row's views in this order, and they are stored without checks.
   * _localFieldCount is passed on to the base class.
   */
  protected RoombaItemCleanHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemViewMapName, TextView tvItemCleanArea, TextView tvItemCleanDuration,
      TextView tvItemMapName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemViewMapName = itemViewMapName;
    this.tvItemCleanArea = tvItemCleanArea;
    this.tvItemCleanDuration = tvItemCleanDuration;
    this.tvItemMapName = tvItemMapName;
  }

  /**
   * Uses the default component; the row is added to root only when attachToRoot is true.
   */
  @NonNull
  public static RoombaItemCleanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component as an Object and passes it on unchanged.
   */
  @Deprecated
  @NonNull
  public static RoombaItemCleanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaItemCleanHistoryBinding>inflateInternal(inflater, R.layout.roomba_item_clean_history, root, attachToRoot, component);
  }

  /**
   * Inflates a detached row with no parent.
   */
  @NonNull
  public static RoombaItemCleanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflate with an explicit component.
   */
  @Deprecated
  @NonNull
  public static RoombaItemCleanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoombaItemCleanHistoryBinding>inflateInternal(inflater, R.layout.roomba_item_clean_history, null, false, component);
  }

  /**
   * Binds an existing row using the default component.
   */
  public static RoombaItemCleanHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaItemCleanHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must be a roomba_item_clean_history row.
    return (RoombaItemCleanHistoryBinding)bind(component, view, R.layout.roomba_item_clean_history);
  }
}
