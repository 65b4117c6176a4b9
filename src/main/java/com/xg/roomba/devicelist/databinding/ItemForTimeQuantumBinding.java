/*
 * Exposes the single text view of R.layout.item_for_time_quantum, together with static factories
 * that inflate that layout or bind a view already inflated from it.
 */
package com.xg.roomba.devicelist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.devicelist.R;

/**
 * One time slot of PopForSelectTimeQuantum.
 */
public abstract class ItemForTimeQuantumBinding extends ViewDataBinding {
  /**
   * The only view reachable through this binding; a time slot's text is set on it directly.
   */
  @NonNull
  public final TextView tvValueForTimeQuantumItem;

  protected ItemForTimeQuantumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvValueForTimeQuantumItem) {
    // The field is assigned once here and stays final; ItemForTimeQuantumBindingImpl passes 0
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvValueForTimeQuantumItem = tvValueForTimeQuantumItem;
  }

  @NonNull
  public static ItemForTimeQuantumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is passed on, and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForTimeQuantumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the slot view is added to root; either way root lends its
    // layout params.
    return ViewDataBinding.<ItemForTimeQuantumBinding>inflateInternal(inflater, R.layout.item_for_time_quantum, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForTimeQuantumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForTimeQuantumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the view unattached; it gets layout params from the
    // list that later holds it.
    return ViewDataBinding.<ItemForTimeQuantumBinding>inflateInternal(inflater, R.layout.item_for_time_quantum, null, false, component);
  }

  public static ItemForTimeQuantumBinding bind(@NonNull View view) {
    // Wraps a view whose root came from item_for_time_quantum.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForTimeQuantumBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for the view by layout id and casts it to this type.
    return (ItemForTimeQuantumBinding)bind(component, view, R.layout.item_for_time_quantum);
  }
}
