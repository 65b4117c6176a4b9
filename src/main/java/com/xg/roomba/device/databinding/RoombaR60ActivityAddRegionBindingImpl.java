/*
 * Concrete binding for roomba_r60_activity_add_region. A table gives twelve view ids the slots 1
 * to 12, and mapBindings fills a thirteen-element array whose slot 0 is the root LinearLayout. The
 * constructor casts and reorders those slots into the superclass fields. With no variables,
 * invalidateAll and executeBindings only set and clear the dirty flags.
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
public class RoombaR60ActivityAddRegionBindingImpl extends RoombaR60ActivityAddRegionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits set at start, so hasPendingBindings is true before the first rebind.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow this table's order. The superclass takes them by field name, so for instance
    // slot 12, tv_create_region, becomes the eighth view argument.
    sViewsWithIds.put(R.id.groupView, 1);
    sViewsWithIds.put(R.id.targetView, 2);
    sViewsWithIds.put(R.id.bottom_sheet, 3);
    sViewsWithIds.put(R.id.tv_region_name, 4);
    sViewsWithIds.put(R.id.iv_add_region, 5);
    sViewsWithIds.put(R.id.iv_delete_region, 6);
    sViewsWithIds.put(R.id.ll_clean_times, 7);
    sViewsWithIds.put(R.id.tv_mode_normal, 8);
    sViewsWithIds.put(R.id.tv_mode_deep, 9);
    sViewsWithIds.put(R.id.tv_mode_forbidden, 10);
    sViewsWithIds.put(R.id.bottom_sheet_des, 11);
    sViewsWithIds.put(R.id.tv_create_region, 12);
  }

  public RoombaR60ActivityAddRegionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen is root slot 0 plus twelve id slots; every index used in the constructor below must
    // stay under it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private RoombaR60ActivityAddRegionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (com.xg.roomba.device.views.map.R60CustomRegionView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root LinearLayout's tag is cleared, and setRootTag then records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for later instead of calling it now.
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
      // Reports success for any id but stores nothing, since the layout declares no variables.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The only rebind work is resetting the flags to 0.
      mDirtyFlags = 0;
    }
  }
}
