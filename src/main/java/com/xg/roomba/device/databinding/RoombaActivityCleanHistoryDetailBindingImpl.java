/*
 * Finds the clean-history-detail layout's views that have ids and hands them to the parent fields,
 * keeping only a pending-rebind flag. Its layout root is itself one of those fields,
 * llScreenshotView, so unlike the sibling bindings no separate root field is kept.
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
public class RoombaActivityCleanHistoryDetailBindingImpl extends RoombaActivityCleanHistoryDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits are set at first; the constructor's invalidateAll narrows it to 0x1 and
   * executeBindings clears it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so these six ids fill slots 1 to 6 and mapBindings needs an array of 7.
    sViewsWithIds.put(R.id.groupView, 1);
    sViewsWithIds.put(R.id.targetView, 2);
    sViewsWithIds.put(R.id.ll_common_info, 3);
    sViewsWithIds.put(R.id.tv_clean_history_area, 4);
    sViewsWithIds.put(R.id.tv_clean_history_time, 5);
    sViewsWithIds.put(R.id.cl_screenshot_info, 6);
  }

  public RoombaActivityCleanHistoryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RoombaActivityCleanHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are reordered to the parent's parameters: slot 6, the screenshot-info
    // ConstraintLayout, goes first and slot 0 goes fourth.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (com.xg.roomba.device.views.map.CustomView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Clears slot 0's plain tag before setRootTag records this binding on root.
    this.llScreenshotView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag bit; any nonzero value counts as pending.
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
      // Stores nothing and reports true for any variable id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
