/*
 * Holds typed references to the rename layout's EditText and confirm TextView, and provides
 * inflate and bind factories for that layout. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate, so only the deprecated overloads name
 * R.layout.roomba_activity_for_entitle. The protected constructor sets both final fields once.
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
 * Typed view holder for R.layout.roomba_activity_for_entitle: its views with ids, no variables.
 */
public abstract class RoombaActivityForEntitleBinding extends ViewDataBinding {
  /**
   * This is the layout's only editable view, so any text is read from here.
   */
  @NonNull
  public final EditText etRenameForDevice;

  @NonNull
  public final TextView tvOkForRename;

  /**
   * The count of observable fields and the two views come from the subclass, already cast.
   */
  protected RoombaActivityForEntitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etRenameForDevice, TextView tvOkForRename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRenameForDevice = etRenameForDevice;
    this.tvOkForRename = tvOkForRename;
  }

  @NonNull
  public static RoombaActivityForEntitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for the layout parameters of the inflated root
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityForEntitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityForEntitleBinding>inflateInternal(inflater, R.layout.roomba_activity_for_entitle, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityForEntitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityForEntitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout parameters are not resolved.
    return ViewDataBinding.<RoombaActivityForEntitleBinding>inflateInternal(inflater, R.layout.roomba_activity_for_entitle, null, false, component);
  }

  public static RoombaActivityForEntitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityForEntitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil returns an existing binding stored on the view, or creates one for this
    // layout.
    return (RoombaActivityForEntitleBinding)bind(component, view, R.layout.roomba_activity_for_entitle);
  }
}
