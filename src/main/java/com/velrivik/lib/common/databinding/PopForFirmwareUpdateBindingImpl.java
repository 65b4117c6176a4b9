/*
 * Builds the firmware update popup binding on a FrameLayout root, with no data bound. mapBindings
 * walks the inflated tree and fills a 12-slot array, using the static table for ids 1 to 11 and
 * slot 0 for the root. The private constructor reorders those slots to match the superclass
 * parameters. invalidateAll sets the dirty flag and requests a rebind, and executeBindings simply
 * clears it.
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
public class PopForFirmwareUpdateBindingImpl extends PopForFirmwareUpdateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * All bits set, so the binding is dirty from creation until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot order here is unrelated to the superclass parameter order; for example, the
    // ProgressBar is slot 7 but the first view argument.
    sViewsWithIds.put(R.id.tv_pop_title_for_common_remind, 1);
    sViewsWithIds.put(R.id.tv_new_version_str, 2);
    sViewsWithIds.put(R.id.tv_old_version_str, 3);
    sViewsWithIds.put(R.id.tv_update_log_detail, 4);
    sViewsWithIds.put(R.id.tv_updating_remind, 5);
    sViewsWithIds.put(R.id.tv_updating, 6);
    sViewsWithIds.put(R.id.pb_update_progress, 7);
    sViewsWithIds.put(R.id.tv_update_percent, 8);
    sViewsWithIds.put(R.id.tv_cancel_btn_for_common_remind, 9);
    sViewsWithIds.put(R.id.v_btn_divider_for_common_remind, 10);
    sViewsWithIds.put(R.id.tv_sure_btn_for_common_remind, 11);
  }

  public PopForFirmwareUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 covers slots 0 to 11; a new id needs a new slot and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private PopForFirmwareUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields. Each cast must fit the view at its slot: slot 7 must be a
    // ProgressBar and slot 10 only needs to be a View.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[10]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the mark and the rebind request happen only after the fields and root tag are
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings has cleared the flag.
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
    // With no observable fields, no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
