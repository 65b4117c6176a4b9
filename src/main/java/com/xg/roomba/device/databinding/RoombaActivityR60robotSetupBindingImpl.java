/*
 * Fills the fields of RoombaActivityR60robotSetupBinding from an inflated settings layout with a
 * LinearLayout root. A static id table assigns fifteen slots, mapBindings collects the views into
 * a 16-element array with the root at index 0, and the private constructor passes five divider
 * Views, four Switches and six TextViews in the base constructor's parameter order. A dirty-flag
 * word is set by invalidateAll and cleared by executeBindings, with no view updates in between.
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
public class RoombaActivityR60robotSetupBindingImpl extends RoombaActivityR60robotSetupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits set at first, so the binding reports pending work until the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    // Slots follow layout order: each row's text and switch come first, then the line after it,
    // for example slots 1 and 2 and then line1 at slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_message_alert_switch, 1);
    sViewsWithIds.put(R.id.switch_message_alert_switch, 2);
    sViewsWithIds.put(R.id.line1, 3);
    sViewsWithIds.put(R.id.tv_remote_control_sweep, 4);
    sViewsWithIds.put(R.id.switch_remote_control_switch, 5);
    sViewsWithIds.put(R.id.line2, 6);
    sViewsWithIds.put(R.id.text_light_switch, 7);
    sViewsWithIds.put(R.id.switch_light_switch, 8);
    sViewsWithIds.put(R.id.line3, 9);
    sViewsWithIds.put(R.id.tv_break_point_sweep, 10);
    sViewsWithIds.put(R.id.switch_break_point_switch, 11);
    sViewsWithIds.put(R.id.line4, 12);
    sViewsWithIds.put(R.id.text_volume_adjustment, 13);
    sViewsWithIds.put(R.id.line5, 14);
    sViewsWithIds.put(R.id.text_notitoggle, 15);
  }

  public RoombaActivityR60robotSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 16 is the fifteen ids plus the root; an added id needs both a table entry and a
    // larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private RoombaActivityR60robotSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed grouped by type, not in slot order; for example, the first Switch argument
    // is bindings[11], the view with R.id.switch_break_point_switch, and the first TextView is
    // bindings[7].
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[14]
        , (android.widget.Switch) bindings[11]
        , (android.widget.Switch) bindings[8]
        , (android.widget.Switch) bindings[2]
        , (android.widget.Switch) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so later bind calls find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit marks a pending rebind, since there are no variables.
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
      // Only resets the flag under the lock; there is nothing to write to the views.
      mDirtyFlags = 0;
    }
  }
}
