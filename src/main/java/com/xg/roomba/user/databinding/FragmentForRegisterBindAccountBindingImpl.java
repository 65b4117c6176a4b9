/*
 * Concrete binding for fragment_for_register_bind_account. It walks the inflated tree once,
 * collects the id-bearing views into an array, and hands them to the parent's final fields. The
 * layout has no variables or observed fields, so rebinding only tracks a dirty flag. invalidateAll
 * sets the flag and requests a rebind, hasPendingBindings reports whether it is non-zero, and
 * executeBindings clears it without touching any view. Each of those three methods reads or writes
 * mDirtyFlags inside synchronized(this).
 */
package com.xg.roomba.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrivik.lib.common.views.InputLayoutView;
import com.xg.roomba.user.R;

public class FragmentForRegisterBindAccountBindingImpl extends FragmentForRegisterBindAccountBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.gl_left_guide_for_register_bind, 1);
    sViewsWithIds.put(R.id.iv_user_logo, 2);
    sViewsWithIds.put(R.id.et_input_account_for_register_bind, 3);
    sViewsWithIds.put(R.id.et_input_sms_code_for_register_bind, 4);
    sViewsWithIds.put(R.id.tv_get_sms_code_for_register_bind, 5);
    sViewsWithIds.put(R.id.et_input_password_for_register_bind, 6);
    sViewsWithIds.put(R.id.tv_password_introduction_for_register_bind, 7);
    sViewsWithIds.put(R.id.iv_agreement_icon_for_register_bind, 8);
    sViewsWithIds.put(R.id.tv_agreement_text_1_for_register_bind, 9);
    sViewsWithIds.put(R.id.tv_agreement_text_2_for_register_bind, 10);
    sViewsWithIds.put(R.id.tv_register_and_bind_btn_for_register_bind, 11);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  public FragmentForRegisterBindAccountBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the array length: the root slot plus the eleven mapped slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentForRegisterBindAccountBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not slot order. Slot 3
    // becomes the account input and slot 6 the password input. A change to the id map that is not
    // matched here would cast or assign the wrong view. Zero observed local fields are declared.
    super(bindingComponent, root, 0
        , (InputLayoutView) bindings[3]
        , (InputLayoutView) bindings[6]
        , (InputLayoutView) bindings[4]
        , (Guideline) bindings[1]
        , (ImageView) bindings[8]
        , (ImageView) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[11]
        );
    // The root must be a ScrollView, or this cast throws ClassCastException.
    this.mboundView0 = (ScrollView) bindings[0];
    // Clears the root view's tag, then setRootTag ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every field is set, so the first scheduled rebind sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there are no variables to tell apart.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it at once.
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
    // The layout declares no variables, so the argument is ignored and true is returned for every
    // id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no view expressions to apply, so a rebind only resets the flags, after which
        // hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
