/*
 * Holds typed references to a recent share recipient row, its head image and user name, together
 * with the factories for list_item_recently_share_user. inflate builds a new row through
 * ViewDataBinding.inflateInternal, and bind attaches to a root view that already exists. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. The two view fields are final and set once, in the constructor called by
 * ListItemRecentlyShareUserBindingImpl.
 */
package com.xg.roomba.devicelist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.devicelist.R;

/**
 * One recent share recipient.
 */
public abstract class ListItemRecentlyShareUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final TextView textUserName;

  /**
   * The views are passed in alphabetical order of field names, and _localFieldCount comes in as 0
   * from the Impl.
   */
  protected ListItemRecentlyShareUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageHead,
      TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageHead = imageHead;
    this.textUserName = textUserName;
  }

  @NonNull
  public static ListItemRecentlyShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root is used only to build layout parameters. If it is true, the
    // inflated row is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemRecentlyShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRecentlyShareUserBinding>inflateInternal(inflater, R.layout.list_item_recently_share_user, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRecentlyShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemRecentlyShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters are derived from the root's XML attributes.
    return ViewDataBinding.<ListItemRecentlyShareUserBinding>inflateInternal(inflater, R.layout.list_item_recently_share_user, null, false, component);
  }

  public static ListItemRecentlyShareUserBinding bind(@NonNull View view) {
    // view is expected to be the root of list_item_recently_share_user, because the base bind
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRecentlyShareUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemRecentlyShareUserBinding)bind(component, view, R.layout.list_item_recently_share_user);
  }
}
