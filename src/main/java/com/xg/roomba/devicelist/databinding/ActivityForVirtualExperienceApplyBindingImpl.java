/*
 * Binds the views of the layout behind ActivityForVirtualExperienceApplyBinding. The constructor
 * walks the inflated view tree once and hands the views it finds to the parent class. After that
 * the class keeps only a dirty flag: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.xg.roomba.devicelist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.devicelist.R;

/**
 * No variables and no bound expressions: the binding only maps the views with ids.
 */
public class ActivityForVirtualExperienceApplyBindingImpl extends ActivityForVirtualExperienceApplyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with all bits set, but the constructor's invalidateAll call replaces it with 1; any
   * non-zero value counts as a pending rebind.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each view id maps to a slot in the array that mapBindings fills. Slot 0 is the root, so
    // these ids take slots 1 to 9.
    sViewsWithIds.put(R.id.v_product_category_bg_for_apply, 1);
    sViewsWithIds.put(R.id.tv_product_category_value_for_apply, 2);
    sViewsWithIds.put(R.id.v_product_type_bg_for_apply, 3);
    sViewsWithIds.put(R.id.tv_product_type_value_for_apply, 4);
    sViewsWithIds.put(R.id.v_book_device_bg_for_apply, 5);
    sViewsWithIds.put(R.id.tv_book_device_value_for_apply, 6);
    sViewsWithIds.put(R.id.v_book_time_bg_for_apply, 7);
    sViewsWithIds.put(R.id.tv_book_time_value_for_apply, 8);
    sViewsWithIds.put(R.id.tv_submit_btn_for_apply, 9);
  }

  public ActivityForVirtualExperienceApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 10 is the root in slot 0 plus nine id slots. It must stay one above the
    // highest slot in sViewsWithIds, or that slot falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityForVirtualExperienceApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots reach the parent constructor in its parameter order, not slot order. Each cast
    // must match the view's type in the layout, or construction throws ClassCastException. The 0
    // means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once mapping is done, and setRootTag then records this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the same lock that hasPendingBindings and executeBindings use,
        // so a read never sees a half-finished update.
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The result is true from invalidateAll until executeBindings has run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing, since the binding has no variables to set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind here; hasPendingBindings stays false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
