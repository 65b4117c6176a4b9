/*
 * Fills the device "more" holder from a 13-slot array that mapBindings fills in one pass over the
 * view tree. Slot 0 is the ScrollView root, and slots 1 to 12 follow the static id table. The
 * private constructor reorders the slots to match the parent's parameters, and rebinding only
 * resets the dirty flag.
 */
package com.xg.roomba.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

/**
 * No variables and no bound expressions: the binding only maps the views with ids.
 */
public class RoombaActivityForDeviceMoreBindingImpl extends RoombaActivityForDeviceMoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final android.widget.ScrollView mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll sets 0x1, and executeBindings lowers it
   * to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here differ from the parent's parameter order. For example, slot 1 is
    // tv_robot_setting_for_more, but it reaches the parent as its eleventh view.
    sViewsWithIds.put(R.id.tv_robot_setting_for_more, 1);
    sViewsWithIds.put(R.id.tv_book_clean_for_more, 2);
    sViewsWithIds.put(R.id.tv_remote_control_for_more, 3);
    sViewsWithIds.put(R.id.tv_share_manager_for_more, 4);
    sViewsWithIds.put(R.id.tv_entitle_for_more, 5);
    sViewsWithIds.put(R.id.tv_firmware_version_for_more, 6);
    sViewsWithIds.put(R.id.tv_firmware_version_new_version, 7);
    sViewsWithIds.put(R.id.tv_hard_version_for_more, 8);
    sViewsWithIds.put(R.id.tv_hard_version_for, 9);
    sViewsWithIds.put(R.id.tv_consumable_time_for_more, 10);
    sViewsWithIds.put(R.id.tv_clean_history_for_more, 11);
    sViewsWithIds.put(R.id.tv_delete_device_btn_for_more, 12);
  }

  public RoombaActivityForDeviceMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 13 slots are the root plus the 12 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private RoombaActivityForDeviceMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace: the first parameter takes slot 2, which the table maps to
    // R.id.tv_book_clean_for_more. Slots 8 and 9 cross over: slot 9 (tv_hard_version_for) is
    // passed before slot 8 (tv_hard_version_for_more), matching the parent's order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the root tag that mapBindings read to place the ScrollView at slot 0.
    this.mboundView0.setTag(null);
    // Stores the binding on the root view, so a later bind call finds it.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields tracked, this always reports that nothing changed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is updated; clearing the flags alone ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
