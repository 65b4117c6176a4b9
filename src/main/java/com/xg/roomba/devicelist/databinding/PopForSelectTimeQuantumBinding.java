/*
 * Holds typed references to the time-slot popup's views: cancel and confirm buttons, previous and
 * next arrows around a date text, and a RecyclerView for the slots. It also holds the factories
 * for pop_for_select_time_quantum. inflate creates the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a root that already exists. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones. All six fields are final and set once, by the constructor that
 * PopForSelectTimeQuantumBindingImpl calls. The RecyclerView reference only exposes the view; any
 * adapter or layout manager has to be set by whoever uses the binding.
 */
package com.xg.roomba.devicelist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xg.roomba.devicelist.R;

/**
 * Buttons, date switcher and slot grid of PopForSelectTimeQuantum.
 */
public abstract class PopForSelectTimeQuantumBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelForTimeQuantumPop;

  @NonNull
  public final Button btnSureForTimeQuantumPop;

  @NonNull
  public final ImageView ivNextForTimeQuantumPop;

  @NonNull
  public final ImageView ivPreviousForTimeQuantumPop;

  @NonNull
  public final RecyclerView rvContentForTimeQuantumPop;

  @NonNull
  public final TextView tvDateForTimeQuantumPop;

  /**
   * The parameters are sorted alphabetically by field name, so next comes before previous here
   * even though the layout ids map them the other way round. _localFieldCount is 0 from the Impl.
   */
  protected PopForSelectTimeQuantumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelForTimeQuantumPop,
      Button btnSureForTimeQuantumPop,
      ImageView ivNextForTimeQuantumPop,
      ImageView ivPreviousForTimeQuantumPop,
      RecyclerView rvContentForTimeQuantumPop,
      TextView tvDateForTimeQuantumPop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelForTimeQuantumPop = btnCancelForTimeQuantumPop;
    this.btnSureForTimeQuantumPop = btnSureForTimeQuantumPop;
    this.ivNextForTimeQuantumPop = ivNextForTimeQuantumPop;
    this.ivPreviousForTimeQuantumPop = ivPreviousForTimeQuantumPop;
    this.rvContentForTimeQuantumPop = rvContentForTimeQuantumPop;
    this.tvDateForTimeQuantumPop = tvDateForTimeQuantumPop;
  }

  @NonNull
  public static PopForSelectTimeQuantumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters; when it is true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopForSelectTimeQuantumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopForSelectTimeQuantumBinding>inflateInternal(inflater, R.layout.pop_for_select_time_quantum, root, attachToRoot, component);
  }

  @NonNull
  public static PopForSelectTimeQuantumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopForSelectTimeQuantumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without layout parameters derived from its XML.
    return ViewDataBinding.<PopForSelectTimeQuantumBinding>inflateInternal(inflater, R.layout.pop_for_select_time_quantum, null, false, component);
  }

  public static PopForSelectTimeQuantumBinding bind(@NonNull View view) {
    // The cast below requires view to be the root of pop_for_select_time_quantum.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopForSelectTimeQuantumBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopForSelectTimeQuantumBinding)bind(component, view, R.layout.pop_for_select_time_quantum);
  }
}
