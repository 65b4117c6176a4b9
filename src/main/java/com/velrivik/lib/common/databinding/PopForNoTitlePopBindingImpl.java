/*
 * Builds the no-title popup binding on a LinearLayout root, with nothing to bind. mapBindings
 * fills a five-slot array from the inflated tree, using the static id table for slots 1 to 4 and
 * slot 0 for the root. The private constructor then hands those slots to PopForNoTitlePopBinding
 * in that class's parameter order. The dirty flag is the only state.
 */
package com.velrivik.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrivik.lib.common.R;

/**
 * No variables and no bound expressions: the binding only maps the views with ids.
 */
public class PopForNoTitlePopBindingImpl extends PopForNoTitlePopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with all bits set, so the binding is dirty before invalidateAll narrows it to bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The message is slot 1 but the second view argument, and the cancel button is slot 2 but the
    // first.
    sViewsWithIds.put(R.id.tv_remind_for_no_title_remind, 1);
    sViewsWithIds.put(R.id.tv_cancel_btn_for_no_title_remind, 2);
    sViewsWithIds.put(R.id.v_btn_divider_for_no_title_remind, 3);
    sViewsWithIds.put(R.id.tv_sure_btn_for_no_title_remind, 4);
  }

  public PopForNoTitlePopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the four ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PopForNoTitlePopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called after the flag is set, so the scheduled pass sees pending work.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // A rebind only clears the flag, leaving hasPendingBindings false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
