/*
 * Abstract data-binding class for net_item_product_category, exposing a divider view, a nested
 * product RecyclerView and a title text as public fields. All static inflate and bind factories
 * pass the net_item_product_category layout id to ViewDataBinding, and
 * NetItemProductCategoryBindingImpl supplies the three views to the protected constructor.
 */
package com.xg.roomba.steup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

/**
 * Holds the views of net_item_product_category; the layout declares no variables.
 */
public abstract class NetItemProductCategoryBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView textTitle;

  /**
   * The subclass passes slots 3, 2 and 1 of its bindings array in this parameter order, so both
   * sides must change together.
   */
  protected NetItemProductCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, RecyclerView rvProduct, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Typed only as View, so callers get no widget-specific methods on it.
    this.line = line;
    this.rvProduct = rvProduct;
    this.textTitle = textTitle;
  }

  /**
   * Uses the default component; with attachToRoot false the parent only provides layout
   * parameters, which matters when an item is inflated for a RecyclerView.
   */
  @NonNull
  public static NetItemProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetItemProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NetItemProductCategoryBinding>inflateInternal(inflater, R.layout.net_item_product_category, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout parameters.
   */
  @NonNull
  public static NetItemProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetItemProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NetItemProductCategoryBinding>inflateInternal(inflater, R.layout.net_item_product_category, null, false, component);
  }

  /**
   * Wraps a view already inflated from net_item_product_category rather than inflating one.
   */
  public static NetItemProductCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetItemProductCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from net_item_product_category.
    return (NetItemProductCategoryBinding)bind(component, view, R.layout.net_item_product_category);
  }
}
