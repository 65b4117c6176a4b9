/*
 * Concrete binding for the mall tab: it finds the root layout, icon and label by id, hands them to
 * HomeTabMallBinding and tracks one dirty flag. Because no data feeds the views, a rebind only
 * clears that flag, which the constructor sets before asking for the first rebind.
 */
package com.xg.roomba.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.R;

public class HomeTabMallBindingImpl extends HomeTabMallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits set until invalidateAll in the constructor makes it 0x1; non-zero means a rebind is
   * pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;

    // Slots: 0 is the root clMall, 1 the icon, 2 the label, so mapBindings has a size of 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon_for_home_tab, 1);
    sViewsWithIds.put(R.id.tv_text_for_home_tab, 2);
  }

  public HomeTabMallBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View root) {
    // Returns 3 views, the root in slot 0 and the rest at the slots set in sViewsWithIds.
    this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeTabMallBindingImpl(DataBindingComponent component, View root,
      Object[] bindings) {
    // No observables are tracked, so the count is 0 and onFieldChange always returns false.
    super(component, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The root is clMall itself. Its plain tag is cleared before setRootTag attaches this
    // binding.
    this.clMall.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Same lock that guards the flag in hasPendingBindings and executeBindings.
    synchronized(this) {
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
    // Claims every variable without keeping it.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to push into views; zeroing the flags ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
