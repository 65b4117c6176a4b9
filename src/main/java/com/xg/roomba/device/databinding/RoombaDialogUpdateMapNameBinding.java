/*
 * Holds the views of the map rename dialog: a text field and two text views used as buttons. The
 * static inflate methods create the dialog's view tree from roomba_dialog_update_map_name, either
 * under a parent or detached. The bind methods wrap a tree that is already inflated. The three
 * view fields are final and are filled only through the protected constructor.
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
 * Typed view holder for R.layout.roomba_dialog_update_map_name: its views with ids, no variables.
 */
public abstract class RoombaDialogUpdateMapNameBinding extends ViewDataBinding {
  /**
   * The EditText for the new map name; this class neither reads nor checks its text.
   */
  @NonNull
  public final EditText etRenameForMap;

  @NonNull
  public final TextView tvRenameCancelBtn;

  @NonNull
  public final TextView tvRenameSureBtn;

  /**
   * Views are stored exactly as the subclass passes them, in the order edit text, cancel, confirm.
   */
  protected RoombaDialogUpdateMapNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etRenameForMap, TextView tvRenameCancelBtn,
      TextView tvRenameSureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRenameForMap = etRenameForMap;
    this.tvRenameCancelBtn = tvRenameCancelBtn;
    this.tvRenameSureBtn = tvRenameSureBtn;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the root is added to root.
   */
  @NonNull
  public static RoombaDialogUpdateMapNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pick the component; the layout id is fixed.
   */
  @Deprecated
  @NonNull
  public static RoombaDialogUpdateMapNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaDialogUpdateMapNameBinding>inflateInternal(inflater, R.layout.roomba_dialog_update_map_name, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static RoombaDialogUpdateMapNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null parent and false attach are fixed here, and only the component varies.
   */
  @Deprecated
  @NonNull
  public static RoombaDialogUpdateMapNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoombaDialogUpdateMapNameBinding>inflateInternal(inflater, R.layout.roomba_dialog_update_map_name, null, false, component);
  }

  /**
   * Looks up the binding with the default component.
   */
  public static RoombaDialogUpdateMapNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaDialogUpdateMapNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to roomba_dialog_update_map_name.
    return (RoombaDialogUpdateMapNameBinding)bind(component, view, R.layout.roomba_dialog_update_map_name);
  }
}
