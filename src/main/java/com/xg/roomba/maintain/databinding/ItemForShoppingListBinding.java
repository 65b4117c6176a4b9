/*
 * Declares the two text views of one item_for_shopping_list row as final fields. The concrete
 * subclass sets them once from its mapped array. Each inflate and bind overload resolves to that
 * layout id. Overloads without a component use DataBindingUtil's default component and forward to
 * the deprecated overloads that take it explicitly.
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

import com.xg.roomba.maintain.R;

/**
 * One row of the parts bill: text on the left, value on the right.
 */
public abstract class ItemForShoppingListBinding extends ViewDataBinding {
  /**
   * Filled from slot 1.
   */
  @NonNull
  public final TextView tvTextForListItem;

  /**
   * Filled from slot 2.
   */
  @NonNull
  public final TextView tvValueForListItem;

  /**
   * Parameter order matches slot order, so slot 1 comes first and slot 2 second.
   */
  protected ItemForShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTextForListItem,
      TextView tvValueForListItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTextForListItem = tvTextForListItem;
    this.tvValueForListItem = tvValueForListItem;
  }

  @NonNull
  public static ItemForShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent supplies layout params without adding the row. With
    // true, the row is added.
    return ViewDataBinding.<ItemForShoppingListBinding>inflateInternal(inflater, R.layout.item_for_shopping_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached row without parent layout params.
    return ViewDataBinding.<ItemForShoppingListBinding>inflateInternal(inflater, R.layout.item_for_shopping_list, null, false, component);
  }

  public static ItemForShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForShoppingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view inflated from this layout, because the lookup uses its layout id.
    return (ItemForShoppingListBinding)bind(component, view, R.layout.item_for_shopping_list);
  }
}
