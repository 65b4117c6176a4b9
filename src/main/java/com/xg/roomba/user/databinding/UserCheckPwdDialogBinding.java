/*
 * Gives typed, non-null access to nine views of the user_check_pwd_dialog layout, including a
 * Material TextInputEditText and TextInputLayout, together with static factories for the binding.
 * inflate creates the views from the layout id, and bind wraps views that already exist. The
 * shorter overloads add DataBindingUtil.getDefaultComponent() and forward, so the layout id
 * appears only in the three overloads that take a component. The subclass constructor assigns
 * every field once.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.xg.roomba.user.R;

/**
 * Abstract: the subclass finds the views and manages rebinding.
 */
public abstract class UserCheckPwdDialogBinding extends ViewDataBinding {
  /**
   * These two Material fields come from the Material Components library, not the platform widget
   * set.
   */
  @NonNull
  public final TextInputEditText etInputPassword;

  @NonNull
  public final TextInputLayout etlayoutRenameForMap;

  @NonNull
  public final ImageView imgCheckDelete;

  @NonNull
  public final TextView tvRenameCancelBtn;

  @NonNull
  public final TextView tvRenameSureBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field and the two divider fields are typed as plain View.
   */
  @NonNull
  public final View vBgForRenameDialog;

  @NonNull
  public final View vRenameDialogDivider1;

  @NonNull
  public final View vRenameDialogDivider2;

  /**
   * Views arrive resolved, and these assignments are the only writes to the final fields.
   */
  protected UserCheckPwdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etInputPassword, TextInputLayout etlayoutRenameForMap,
      ImageView imgCheckDelete, TextView tvRenameCancelBtn, TextView tvRenameSureBtn,
      TextView tvTitle, View vBgForRenameDialog, View vRenameDialogDivider1,
      View vRenameDialogDivider2) {
    // The base constructor must run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputPassword = etInputPassword;
    this.etlayoutRenameForMap = etlayoutRenameForMap;
    this.imgCheckDelete = imgCheckDelete;
    this.tvRenameCancelBtn = tvRenameCancelBtn;
    this.tvRenameSureBtn = tvRenameSureBtn;
    this.tvTitle = tvTitle;
    this.vBgForRenameDialog = vBgForRenameDialog;
    this.vRenameDialogDivider1 = vRenameDialogDivider1;
    this.vRenameDialogDivider2 = vRenameDialogDivider2;
  }

  @NonNull
  public static UserCheckPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCheckPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and passes on a component that may be null.
    return ViewDataBinding.<UserCheckPwdDialogBinding>inflateInternal(inflater, R.layout.user_check_pwd_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UserCheckPwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCheckPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree.
    return ViewDataBinding.<UserCheckPwdDialogBinding>inflateInternal(inflater, R.layout.user_check_pwd_dialog, null, false, component);
  }

  public static UserCheckPwdDialogBinding bind(@NonNull View view) {
    // Wraps an existing tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCheckPwdDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding registered for this layout id. The cast expects this type.
    return (UserCheckPwdDialogBinding)bind(component, view, R.layout.user_check_pwd_dialog);
  }
}
