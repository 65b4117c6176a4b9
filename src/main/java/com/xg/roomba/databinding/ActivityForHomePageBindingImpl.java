/*
 * Connects the activity_for_home_page views to ActivityForHomePageBinding and drives the four
 * included tab bindings along with it. The static tables tell mapBindings which slot of a
 * seven-element array each included binding or id'd view fills, and the private constructor
 * unpacks that array into the superclass fields. Invalidation, pending checks, the lifecycle owner
 * and binding execution are each passed on to all four tab bindings, while mDirtyFlags records
 * which tab reported a change.
 */
package com.xg.roomba.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.xg.roomba.R;

public class ActivityForHomePageBindingImpl extends ActivityForHomePageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit flags: 0x1 tabMine, 0x2 tabMaintain, 0x4 tabMall, 0x8 tabDevice, and 0x10 set by
   * invalidateAll. Starting with every bit set keeps the binding pending until the constructor's
   * invalidateAll replaces the value with 0x10.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    // Seven slots: index 0 is the root ConstraintLayout, 1 to 4 are the included tab bindings, and
    // 5 and 6 are the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The includes belong to the view at index 0, and the three arrays line up by position: device
    // goes to slot 1, mall to 2, center maintain to 3 and mine to 4.
    sIncludes.setIncludes(0, 
      new String[] {"home_tab_device", "home_tab_mall", "home_tab_center_maintain", "home_tab_mine"},
      new int[] {1, 2, 3, 4},
      new int[] {R.layout.home_tab_device, R.layout.home_tab_mall, R.layout.home_tab_center_maintain, R.layout.home_tab_mine});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_fragment_container_for_home_page, 5);
    sViewsWithIds.put(R.id.v_divider_for_home_page, 6);
  }

  public ActivityForHomePageBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityForHomePageBindingImpl(DataBindingComponent component, View root,
      Object[] bindings) {
    // The count 4 gives one observed local field to each tab binding. The casts read slots in
    // include order, so tabMaintain takes slot 3 and tabMall slot 2, although the superclass
    // parameters list them the other way round.
    super(component, root, 4
        , (FrameLayout) bindings[5]
        , (com.xg.roomba.databinding.HomeTabDeviceBinding) bindings[1]
        , (com.xg.roomba.databinding.HomeTabCenterMaintainBinding) bindings[3]
        , (com.xg.roomba.databinding.HomeTabMallBinding) bindings[2]
        , (com.xg.roomba.databinding.HomeTabMineBinding) bindings[4]
        , (android.view.View) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Marks each tab binding as contained in this one, so the children's rebind requests go
    // through this parent.
    setContainedBinding(this.tabDevice);
    setContainedBinding(this.tabMaintain);
    setContainedBinding(this.tabMall);
    setContainedBinding(this.tabMine);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    tabDevice.invalidateAll();
    tabMall.invalidateAll();
    tabMaintain.invalidateAll();
    tabMine.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (tabDevice.hasPendingBindings()) {
        return true;
    }
    if (tabMall.hasPendingBindings()) {
        return true;
    }
    if (tabMaintain.hasPendingBindings()) {
        return true;
    }
    if (tabMine.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    tabDevice.setLifecycleOwner(lifecycleOwner);
    tabMall.setLifecycleOwner(lifecycleOwner);
    tabMaintain.setLifecycleOwner(lifecycleOwner);
    tabMine.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids run opposite to slot order: 0 is tabMine, 1 tabMaintain, 2 tabMall and 3
    // tabDevice. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeTabMine((com.xg.roomba.databinding.HomeTabMineBinding) object, fieldId);
      case 1 :
        return onChangeTabMaintain((com.xg.roomba.databinding.HomeTabCenterMaintainBinding) object, fieldId);
      case 2 :
        return onChangeTabMall((com.xg.roomba.databinding.HomeTabMallBinding) object, fieldId);
      case 3 :
        return onChangeTabDevice((com.xg.roomba.databinding.HomeTabDeviceBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTabMine(com.xg.roomba.databinding.HomeTabMineBinding TabMine, int fieldId) {
    // Only fieldId 0 sets the tab's bit, here 0x1. Any other field id leaves the flags alone and
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTabMaintain(com.xg.roomba.databinding.HomeTabCenterMaintainBinding TabMaintain, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTabMall(com.xg.roomba.databinding.HomeTabMallBinding TabMall, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTabDevice(com.xg.roomba.databinding.HomeTabDeviceBinding TabDevice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the children run, so a change reported while they
      // bind sets a fresh bit instead of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(tabDevice);
    executeBindingsOn(tabMall);
    executeBindingsOn(tabMaintain);
    executeBindingsOn(tabMine);
  }
}
