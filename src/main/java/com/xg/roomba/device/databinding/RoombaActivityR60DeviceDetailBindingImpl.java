/*
 * Fills the 21 view fields of RoombaActivityR60DeviceDetailBinding from an inflated layout whose
 * root is a CoordinatorLayout. A static id table assigns slots 1 to 21, mapBindings gathers the
 * views into a 22-element array with the root at index 0, and the private constructor passes the
 * slots in the base class's alphabetical parameter order. A dirty-flag word is set by
 * invalidateAll and cleared by executeBindings, and there is nothing to write to the views.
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
public class RoombaActivityR60DeviceDetailBindingImpl extends RoombaActivityR60DeviceDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  /**
   * Starts with every bit set so the binding reports pending work before invalidateAll narrows the
   * value to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    // Slots follow the views' positions in the layout, for example the screenshot view first and
    // the nine tabs last at 14 to 21.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_screenshot_view, 1);
    sViewsWithIds.put(R.id.groupView, 2);
    sViewsWithIds.put(R.id.targetView, 3);
    sViewsWithIds.put(R.id.iv_location, 4);
    sViewsWithIds.put(R.id.tv_fault_info, 5);
    sViewsWithIds.put(R.id.tv_clean_area, 6);
    sViewsWithIds.put(R.id.tv_clean_time, 7);
    sViewsWithIds.put(R.id.tv_battery_left, 8);
    sViewsWithIds.put(R.id.cl_screenshot_info, 9);
    sViewsWithIds.put(R.id.tv_clean_area_text2, 10);
    sViewsWithIds.put(R.id.tv_clean_time_text2, 11);
    sViewsWithIds.put(R.id.ll_bottom_sheet, 12);
    sViewsWithIds.put(R.id.tv_slide_text, 13);
    sViewsWithIds.put(R.id.tv_tab_global_clean, 14);
    sViewsWithIds.put(R.id.tv_tab_point_clean, 15);
    sViewsWithIds.put(R.id.tv_tab_partial_clean, 16);
    sViewsWithIds.put(R.id.tv_tab_back_charge, 17);
    sViewsWithIds.put(R.id.tv_tab_suction, 18);
    sViewsWithIds.put(R.id.tv_tab_region_clean, 19);
    sViewsWithIds.put(R.id.tv_tab_region_setting, 20);
    sViewsWithIds.put(R.id.tv_tab_remote_control, 21);
  }

  public RoombaActivityR60DeviceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 22 covers slots 1 to 21 plus the root at 0; an added id needs this count raised as
    // well.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private RoombaActivityR60DeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, clScreenshotInfo is the first parameter and gets bindings[9], the view with
    // R.id.cl_screenshot_info, while tvTabSuction is last and gets bindings[18].
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[1]
        , (com.xg.roomba.device.views.map.R60CustomView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[18]
        );
    // The root is cast to CoordinatorLayout, so the layout's root element must be one.
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so later bind calls on that view find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because no variables need separate tracking.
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
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields registered, no observable change leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending flag under the same lock as invalidateAll; no views change.
      mDirtyFlags = 0;
    }
  }
}
