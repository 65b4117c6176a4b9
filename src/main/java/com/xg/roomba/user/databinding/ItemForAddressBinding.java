/*
 * Exposes six views of the item_for_address layout as non-null final fields, plus static factories
 * for the binding. inflate builds a fresh tree from the layout id, optionally under a parent. bind
 * wraps a tree that was already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward, so the component-taking overloads are the
 * only place the layout id is used. The subclass constructor sets every field exactly once.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

/**
 * Abstract: the concrete subclass resolves the views and handles rebinding.
 */
public abstract class ItemForAddressBinding extends ViewDataBinding {
  /**
   * An android.widget.Space takes up room but never draws.
   */
  @NonNull
  public final Space sLeftSpaceForAddressItem;

  @NonNull
  public final TextView tvAddressValueForAddressItem;

  @NonNull
  public final TextView tvDefaultTextForAddressItem;

  @NonNull
  public final TextView tvUserNameForAddressItem;

  /**
   * This field and vTopExcessForAddressItem are typed as plain View, so callers reach only base
   * View methods through them.
   */
  @NonNull
  public final View vTopDividerForAddressItem;

  @NonNull
  public final View vTopExcessForAddressItem;

  /**
   * Views are passed in already found, and these assignments are the only writes to the final
   * fields.
   */
  protected ItemForAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space sLeftSpaceForAddressItem, TextView tvAddressValueForAddressItem,
      TextView tvDefaultTextForAddressItem, TextView tvUserNameForAddressItem,
      View vTopDividerForAddressItem, View vTopExcessForAddressItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sLeftSpaceForAddressItem = sLeftSpaceForAddressItem;
    this.tvAddressValueForAddressItem = tvAddressValueForAddressItem;
    this.tvDefaultTextForAddressItem = tvDefaultTextForAddressItem;
    this.tvUserNameForAddressItem = tvUserNameForAddressItem;
    this.vTopDividerForAddressItem = vTopDividerForAddressItem;
    this.vTopExcessForAddressItem = vTopExcessForAddressItem;
  }

  @NonNull
  public static ItemForAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree joins root at once. With false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is handed to the binding as given.
    return ViewDataBinding.<ItemForAddressBinding>inflateInternal(inflater, R.layout.item_for_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the new tree detached.
    return ViewDataBinding.<ItemForAddressBinding>inflateInternal(inflater, R.layout.item_for_address, null, false, component);
  }

  public static ItemForAddressBinding bind(@NonNull View view) {
    // For a tree inflated elsewhere, this wraps it without creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding registered for this layout id, and the cast assumes it came
    // from this layout.
    return (ItemForAddressBinding)bind(component, view, R.layout.item_for_address);
  }
}
