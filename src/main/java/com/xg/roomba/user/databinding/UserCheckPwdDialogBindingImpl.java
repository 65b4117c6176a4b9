/*
 * Concrete binding for user_check_pwd_dialog. One walk of the tree fills an array with the root
 * ConstraintLayout and nine id-bearing views, which the private constructor casts and passes to
 * the parent's fields. The layout has no variables or observed fields, so the only rebinding state
 * is mDirtyFlags. invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears
 * it, each under synchronized(this).
 */
package com.xg.roomba.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.xg.roomba.user.R;

public class UserCheckPwdDialogBindingImpl extends UserCheckPwdDialogBinding {
  /**
   * This layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.v_bg_for_rename_dialog, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.etlayout_rename_for_map, 3);
    sViewsWithIds.put(R.id.et_input_password, 4);
    sViewsWithIds.put(R.id.img_check_delete, 5);
    sViewsWithIds.put(R.id.v_rename_dialog_divider1, 6);
    sViewsWithIds.put(R.id.tv_rename_cancel_btn, 7);
    sViewsWithIds.put(R.id.v_rename_dialog_divider2, 8);
    sViewsWithIds.put(R.id.tv_rename_sure_btn, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public UserCheckPwdDialogBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A length of 10 gives one root slot plus nine mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private UserCheckPwdDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order: slot 4, the edit text, comes first, ahead
    // of slot 3, the TextInputLayout. Both the id map and this list must change together.
    super(bindingComponent, root, 0
        , (TextInputEditText) bindings[4]
        , (TextInputLayout) bindings[3]
        , (ImageView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[2]
        , (View) bindings[1]
        , (View) bindings[6]
        , (View) bindings[8]
        );
    // Throws if the root is not a ConstraintLayout.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every field is set, so the first rebind sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets one bit because there is nothing to distinguish.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for later instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // With no variables, this accepts any id and stores nothing.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view is bound to an expression, so only the flags are cleared.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
