/*
 * Concrete binding for pop_for_open_third_platform. It collects the root ConstraintLayout and five
 * id-bearing views into an array in one pass and gives five of them to the parent's fields. With
 * nothing to bind, rebinding consists of a dirty flag that is set by invalidateAll and cleared by
 * executeBindings, each under synchronized(this).
 */
package com.xg.roomba.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

public class PopForOpenThirdPlatformBindingImpl extends PopForOpenThirdPlatformBinding {
  /**
   * There are no included layouts to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.v_pop_bg_for_open_platform, 1);
    sViewsWithIds.put(R.id.tv_remind_for_open_platform, 2);
    sViewsWithIds.put(R.id.tv_cancel_btn_for_open_platform, 3);
    sViewsWithIds.put(R.id.v_btn_divider_for_open_platform, 4);
    sViewsWithIds.put(R.id.tv_open_btn_for_open_platform, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public PopForOpenThirdPlatformBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Length 6: one root slot plus five mapped slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PopForOpenThirdPlatformBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Ordered by the parent's parameters. Slot 3, the cancel button, comes first, and slot 1, the
    // background, comes last. A mismatch with the id map assigns the wrong view.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (View) bindings[4]
        , (View) bindings[1]
        );
    // Throws if the root view is not a ConstraintLayout.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty only once the fields are complete.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices with no variables.
        mDirtyFlags = 0x1L;
    }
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
    // The argument is ignored, and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole rebind.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
