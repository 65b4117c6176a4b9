/*
 * Holds final references to three views of the roomba_pop_for_rename layout, an edit field and two
 * text buttons, plus static factories that inflate that layout or wrap an existing view from it.
 * Overloads lacking a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated component versions. Those versions issue the one ViewDataBinding call carrying
 * the layout id. The view fields are filled once, through the protected constructor, by the
 * subclass.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

/**
 * Typed view holder for R.layout.roomba_pop_for_rename: its views with ids, no variables.
 */
public abstract class RoombaPopForRenameBinding extends ViewDataBinding {
  /**
   * Final and set once; callers may use it without a null check only if the subclass passed a
   * view.
   */
  @NonNull
  public final EditText etRenameForRegion;

  @NonNull
  public final TextView tvRenameCancelBtn;

  @NonNull
  public final TextView tvRenameSureBtn;

  /**
   * Receives 0 for _localFieldCount from the subclass, as nothing observable is bound.
   */
  protected RoombaPopForRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRenameForRegion, TextView tvRenameCancelBtn, TextView tvRenameSureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRenameForRegion = etRenameForRegion;
    this.tvRenameCancelBtn = tvRenameCancelBtn;
    this.tvRenameSureBtn = tvRenameSureBtn;
  }

  @NonNull
  public static RoombaPopForRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false leaves adding the root view to root to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaPopForRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaPopForRenameBinding>inflateInternal(inflater, R.layout.roomba_pop_for_rename, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaPopForRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaPopForRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root: the view gets no parent-derived layout params here.
    return ViewDataBinding.<RoombaPopForRenameBinding>inflateInternal(inflater, R.layout.roomba_pop_for_rename, null, false, component);
  }

  public static RoombaPopForRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaPopForRenameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from roomba_pop_for_rename.
    return (RoombaPopForRenameBinding)bind(component, view, R.layout.roomba_pop_for_rename);
  }
}
