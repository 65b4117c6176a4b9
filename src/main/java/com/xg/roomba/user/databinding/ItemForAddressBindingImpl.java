/*
 * Concrete binding for item_for_address. It resolves six id-bearing views plus the
 * ConstraintLayout root in one pass over the tree and passes them to the parent's fields. With no
 * variables or observed fields, rebinding reduces to a synchronized dirty flag: invalidateAll sets
 * it and requests a rebind, and executeBindings only clears it.
 */
package com.xg.roomba.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

public class ItemForAddressBindingImpl extends ItemForAddressBinding {
  /**
   * No included layouts, so nothing nested is resolved.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.v_top_excess_for_address_item, 1);
    sViewsWithIds.put(R.id.v_top_divider_for_address_item, 2);
    sViewsWithIds.put(R.id.tv_user_name_for_address_item, 3);
    sViewsWithIds.put(R.id.s_left_space_for_address_item, 4);
    sViewsWithIds.put(R.id.tv_default_text_for_address_item, 5);
    sViewsWithIds.put(R.id.tv_address_value_for_address_item, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemForAddressBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array length of 7 covers the root slot plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemForAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow parameter order: slot 4 is the Space passed first, and slot 1 is the view
    // passed last. The id map and this list must change together.
    super(bindingComponent, root, 0
        , (Space) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (View) bindings[2]
        , (View) bindings[1]
        );
    // A root that is not a ConstraintLayout makes this cast throw.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after the fields are set, so the pending rebind works on a finished object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit marks the whole binding dirty.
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
    // There are no variables, so every id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: no observed field can dirty this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the flags only, because no view is bound to an expression.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
