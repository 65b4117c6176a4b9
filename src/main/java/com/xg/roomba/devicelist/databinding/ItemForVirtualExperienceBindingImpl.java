/*
 * Maps the views of an item_for_virtual_experience row into the fields of
 * ItemForVirtualExperienceBinding. The constructor collects nine views in one pass over the tree
 * and forwards eight of them, in field order, keeping the root LinearLayout for itself. A single
 * dirty flag then tracks whether a rebind is pending; executeBindings clears it without writing
 * any view.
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
public class ItemForVirtualExperienceBindingImpl extends ItemForVirtualExperienceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All ones at first; the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 to 8 in the array from mapBindings; slot 0 is the root.
    sViewsWithIds.put(R.id.tv_time_for_virtual_experience, 1);
    sViewsWithIds.put(R.id.cl_content_container_for_virtual_experience, 2);
    sViewsWithIds.put(R.id.iv_icon_for_virtual_experience, 3);
    sViewsWithIds.put(R.id.tv_device_category_value_for_virtual_experience, 4);
    sViewsWithIds.put(R.id.tv_device_type_value_for_virtual_experience, 5);
    sViewsWithIds.put(R.id.tv_book_time_value_for_virtual_experience, 6);
    sViewsWithIds.put(R.id.tv_status_text_for_virtual_experience, 7);
    sViewsWithIds.put(R.id.tv_delete_btn_for_virtual_experience, 8);
  }

  public ItemForVirtualExperienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 = root slot plus eight id slots; the count must exceed the largest slot number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemForVirtualExperienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, clContentContainerForVirtualExperience, the first view parameter, receives
    // bindings[2], which R.id.cl_content_container_for_virtual_experience maps to. A type mismatch
    // in any cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared after mapping, then setRootTag stores this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the same lock that hasPendingBindings reads under.
        mDirtyFlags = 0x1L;
    }
    // Queues executeBindings for later rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True between invalidateAll and the next executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is accepted and ignored, since there are no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so the result is false in every case.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; no view is updated.
      mDirtyFlags = 0;
    }
  }
}
