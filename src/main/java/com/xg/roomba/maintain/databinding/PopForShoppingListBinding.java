/*
 * Declares the typed handle for the pop_for_shopping_list layout: one field for each of its four
 * id'd views, plus static factories that either inflate that layout or attach to an already
 * inflated view. Every factory ends in a ViewDataBinding helper given
 * R.layout.pop_for_shopping_list, and the overloads not marked deprecated only supply
 * DataBindingUtil's default component. A concrete subclass looks the views up and hands them to
 * the protected constructor, so the final fields are set once and never change.
 */
package com.xg.roomba.maintain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xg.roomba.maintain.R;

/**
 * The parts bill pop: the list container, its rows, and the cancel and pay buttons.
 */
public abstract class PopForShoppingListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlFormContainerForShoppingList;

  @NonNull
  public final RecyclerView rvFormForShoppingList;

  @NonNull
  public final TextView tvCancelBtnForShoppingList;

  @NonNull
  public final TextView tvSureBtnForShoppingList;

  /**
   * Views arrive already found by the subclass; _localFieldCount is how many observable fields the
   * binding watches, and the subclass passes 0.
   */
  protected PopForShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlFormContainerForShoppingList,
      RecyclerView rvFormForShoppingList,
      TextView tvCancelBtnForShoppingList,
      TextView tvSureBtnForShoppingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlFormContainerForShoppingList = rlFormContainerForShoppingList;
    this.rvFormForShoppingList = rvFormForShoppingList;
    this.tvCancelBtnForShoppingList = tvCancelBtnForShoppingList;
    this.tvSureBtnForShoppingList = tvSureBtnForShoppingList;
  }

  @NonNull
  public static PopForShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopForShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<PopForShoppingListBinding>inflateInternal(inflater, R.layout.pop_for_shopping_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopForShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopForShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and gets no parent layout parameters.
    return ViewDataBinding.<PopForShoppingListBinding>inflateInternal(inflater, R.layout.pop_for_shopping_list, null, false, component);
  }

  public static PopForShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopForShoppingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from pop_for_shopping_list.
    return (PopForShoppingListBinding)bind(component, view, R.layout.pop_for_shopping_list);
  }
}
