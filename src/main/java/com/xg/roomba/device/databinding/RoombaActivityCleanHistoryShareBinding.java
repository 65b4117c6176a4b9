/*
 * Holds typed references to the share picture and the four text views of
 * roomba_activity_clean_history_share, and provides inflate and bind entry points for that layout.
 * Overloads without a component fill in DataBindingUtil's default and forward to the deprecated
 * overloads. Those call inflateInternal or bind with this layout id and cast the result to this
 * type.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

/**
 * Typed view holder for R.layout.roomba_activity_clean_history_share: its views with ids, no variables.
 */
public abstract class RoombaActivityCleanHistoryShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSharePicture;

  @NonNull
  public final TextView tvCleanHistoryBlog;

  @NonNull
  public final TextView tvCleanHistoryFriends;

  @NonNull
  public final TextView tvCleanHistorySave;

  @NonNull
  public final TextView tvCleanHistoryWechat;

  /**
   * Views come in alphabetical order of field name; RoombaActivityCleanHistoryShareBindingImpl
   * passes array slots 1, 4, 3, 5, 2 in that order.
   */
  protected RoombaActivityCleanHistoryShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSharePicture, TextView tvCleanHistoryBlog,
      TextView tvCleanHistoryFriends, TextView tvCleanHistorySave, TextView tvCleanHistoryWechat) {
    // This is the count of observable fields to watch; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSharePicture = ivSharePicture;
    this.tvCleanHistoryBlog = tvCleanHistoryBlog;
    this.tvCleanHistoryFriends = tvCleanHistoryFriends;
    this.tvCleanHistorySave = tvCleanHistorySave;
    this.tvCleanHistoryWechat = tvCleanHistoryWechat;
  }

  @NonNull
  public static RoombaActivityCleanHistoryShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false and a non-null root, it only
    // borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityCleanHistoryShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityCleanHistoryShareBinding>inflateInternal(inflater, R.layout.roomba_activity_clean_history_share, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityCleanHistoryShareBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no container, so the root view gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityCleanHistoryShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityCleanHistoryShareBinding>inflateInternal(inflater, R.layout.roomba_activity_clean_history_share, null, false, component);
  }

  public static RoombaActivityCleanHistoryShareBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no new inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityCleanHistoryShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is roomba_activity_clean_history_share.
    return (RoombaActivityCleanHistoryShareBinding)bind(component, view, R.layout.roomba_activity_clean_history_share);
  }
}
