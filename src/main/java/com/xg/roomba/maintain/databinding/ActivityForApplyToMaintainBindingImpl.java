/*
 * Concrete binding that finds a linear root and ten views that have ids, passes those views to the
 * parent class, and tracks one dirty bit. The public constructor first lets mapBindings fill an
 * 11-slot array using the id-to-slot table below. The private constructor then casts each slot to
 * its widget type and passes it up. No variable or observable field exists, so a rebind only
 * clears the flag and writes nothing to the views.
 */
package com.xg.roomba.maintain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.maintain.R;

/**
 * No variables and no bound expressions: the binding only maps the views with ids.
 */
public class ActivityForApplyToMaintainBindingImpl extends ActivityForApplyToMaintainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 1 and executeBindings
   * returns it to 0, so a nonzero value means a rebind is still pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    // Each put maps a view id to its index in the array that mapBindings returns. Slot 0 is kept
    // for the root, so these run from 1 to 10 and the array needs 11 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_product_category_value_for_apply_maintain, 1);
    sViewsWithIds.put(R.id.tv_product_type_value_for_apply_maintain, 2);
    sViewsWithIds.put(R.id.et_name_value_for_apply_maintain, 3);
    sViewsWithIds.put(R.id.iv_from_address_list_for_apply_maintain, 4);
    sViewsWithIds.put(R.id.et_phone_number_value_for_apply_maintain, 5);
    sViewsWithIds.put(R.id.tv_region_value_for_apply_maintain, 6);
    sViewsWithIds.put(R.id.et_region_detail_value_for_apply_maintain, 7);
    sViewsWithIds.put(R.id.et_question_des_content_for_apply_maintain, 8);
    sViewsWithIds.put(R.id.rv_des_img_for_apply_maintain, 9);
    sViewsWithIds.put(R.id.tv_submit_btn_for_apply_maintain, 10);
  }

  public ActivityForApplyToMaintainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 11 must stay one more than the highest slot in sViewsWithIds, or a mapped view would
    // fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityForApplyToMaintainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views reach the parent in its parameter order, not slot order: slot 3 is passed first and
    // slot 1 seventh. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag once mapping has read it. setRootTag then stores this binding on
    // the root so it can be found again from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any variable id is accepted and its value ignored, so the result is true whatever is
      // passed.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the dirty flag, because no expression writes to any view.
      mDirtyFlags = 0;
    }
  }
}
