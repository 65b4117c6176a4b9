/*
 * Maps the views of an item_for_device_list cell into the fields of ItemForDeviceListBinding.
 * mapBindings fills a slot array from the ids below, and the private constructor forwards the
 * slots in field order. After that only a one-bit dirty flag remains: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without changing any view.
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
public class ItemForDeviceListBindingImpl extends ItemForDeviceListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits set at first; invalidateAll in the constructor overwrites it with 1 before any other
   * method can read it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers from 1 up; slot 0 is kept for the root LinearLayout.
    sViewsWithIds.put(R.id.view_hor_divider, 1);
    sViewsWithIds.put(R.id.view_ver_divider_left, 2);
    sViewsWithIds.put(R.id.tv_status_icon_for_device_item, 3);
    sViewsWithIds.put(R.id.tv_device_name_for_device_item, 4);
    sViewsWithIds.put(R.id.tv_status_text_for_device_item, 5);
    sViewsWithIds.put(R.id.iv_list_add, 6);
    sViewsWithIds.put(R.id.tv_list_add, 7);
    sViewsWithIds.put(R.id.view_ver_divider_right, 8);
  }

  public ItemForDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus the eight ids above. A new id needs a new slot and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemForDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, ivListAdd, the first view parameter, gets bindings[6], the slot that
    // R.id.iv_list_add maps to. Any cast that disagrees with the layout's view type throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once mapping is done, and setRootTag ties this binding to the root
    // so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is set under the lock shared with hasPendingBindings and executeBindings.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings; it does not run inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero flag means invalidateAll ran and executeBindings has not yet cleared it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is accepted and its value is dropped, since this binding holds no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so the result is false in every case.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The rebind touches no views; it only resets the flag to 0.
      mDirtyFlags = 0;
    }
  }
}
